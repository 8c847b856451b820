/*
 * Binds the title bar text view of CashReportDetailsActivity to its tvTitlebarContext field. The
 * view is looked up in the decor view when no source view is given, and the field is set back to
 * null on unbind. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class CashReportDetailsActivity_ViewBinding implements Unbinder {
  private CashReportDetailsActivity target;

  public CashReportDetailsActivity_ViewBinding(CashReportDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashReportDetailsActivity_ViewBinding(CashReportDetailsActivity target, View source) {
    this.target = target;

    target.tvTitlebarContext = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_context, "field 'tvTitlebarContext'", TextView.class);
  }

  @Override
  public void unbind() {
    CashReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarContext = null;
  }
}
