/*
 * Connects PaymentBusinessActivity's annotated view fields to views under a root view and sends
 * taps on the three clickable views to its onClick. Every view is looked up by id and must exist
 * with the expected type. The three clicked views are kept so unbind can detach their listeners.
 * unbind clears everything once and throws if called again.
 */
package com.obnelia.bjyzapp.ui.services;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PaymentBusinessActivity_ViewBinding implements Unbinder {
  private PaymentBusinessActivity target;

  private View view2131296810;

  private View view2131297032;

  private View view2131297077;

  public PaymentBusinessActivity_ViewBinding(PaymentBusinessActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as findViews
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentBusinessActivity_ViewBinding(final PaymentBusinessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_goPay, "field 'llGoPay' and method 'onClick'");
    target.llGoPay = Utils.castView(view, R.id.ll_goPay, "field 'llGoPay'", LinearLayout.class);
    view2131296810 = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_payMoneyNum, "field 'tvPayMoneyNum'", TextView.class);
    target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkboxWeChat = Utils.findRequiredViewAsType(source, R.id.checkbox_weChat, "field 'checkboxWeChat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_weChat, "field 'rlWeChat' and method 'onClick'");
    target.rlWeChat = Utils.castView(view, R.id.rl_weChat, "field 'rlWeChat'", RelativeLayout.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentBusinessActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoPay = null;
    target.tvPayMoneyNum = null;
    target.checkboxAlipay = null;
    target.rlAlipay = null;
    target.checkboxWeChat = null;
    target.rlWeChat = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
