/*
 * Attaches the five views of a fee row to a PropertyPayAdapter.ViewHolder by id: the title, fee
 * type, place and amount TextViews and the pay Button. unbind nulls all five again.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PropertyPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyPayAdapter.ViewHolder target;

  public PropertyPayAdapter$ViewHolder_ViewBinding(PropertyPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the row layout
    // must contain all five ids with these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvPropertyPlace = Utils.findRequiredViewAsType(source, R.id.tv_property_place, "field 'tvPropertyPlace'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    PropertyPayAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a repeated unbind throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayType = null;
    target.tvPropertyPlace = null;
    target.tvPayMoney = null;
    target.btnPay = null;
  }
}
