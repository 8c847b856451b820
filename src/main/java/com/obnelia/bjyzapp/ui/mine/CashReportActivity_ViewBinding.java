/*
 * Connects CashReportActivity's list and blank-page fields to views in its layout and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * an id is missing or has the wrong type.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class CashReportActivity_ViewBinding implements Unbinder {
  private CashReportActivity target;

  public CashReportActivity_ViewBinding(CashReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashReportActivity_ViewBinding(CashReportActivity target, View source) {
    this.target = target;

    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.rlBlankPage = Utils.findRequiredViewAsType(source, R.id.rl_blankPage, "field 'rlBlankPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CashReportActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecord = null;
    target.rlBlankPage = null;
  }
}
