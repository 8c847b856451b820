/*
 * Binds the activity's lvWyPay ListView from a view tree and clears it again. The one-argument
 * constructor searches the window's decor view.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WYServicesActivity_ViewBinding implements Unbinder {
  private WYServicesActivity target;

  public WYServicesActivity_ViewBinding(WYServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WYServicesActivity_ViewBinding(WYServicesActivity target, View source) {
    this.target = target;

    target.lvWyPay = Utils.findRequiredViewAsType(source, R.id.lv_wyPay, "field 'lvWyPay'", ListView.class);
  }

  @Override
  public void unbind() {
    WYServicesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWyPay = null;
  }
}
