/*
 * Finds pdfViewPager by id under source and assigns it to the activity; unbind clears that field
 * once and throws if called again.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class ShowPDFViewActivity_ViewBinding implements Unbinder {
  private ShowPDFViewActivity target;

  public ShowPDFViewActivity_ViewBinding(ShowPDFViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPDFViewActivity_ViewBinding(ShowPDFViewActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view found is not a PDFViewPager.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
  }

  @Override
  public void unbind() {
    ShowPDFViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
  }
}
