/*
 * Assigns OtherHelpActivity's PDF pager field from its layout and clears that field on unbind. No
 * click listeners are attached.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class OtherHelpActivity_ViewBinding implements Unbinder {
  private OtherHelpActivity target;

  public OtherHelpActivity_ViewBinding(OtherHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherHelpActivity_ViewBinding(OtherHelpActivity target, View source) {
    this.target = target;

    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
  }

  @Override
  public void unbind() {
    OtherHelpActivity target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
  }
}
