/*
 * Connects VerifyNewPhoneActivity's annotated fields to views found by id under a source view.
 * Clicks on the delete, send-code and next views are routed to the activity's onClick through
 * debouncing listeners. The constructor does all the lookups and wiring at once; unbind() reverses
 * it by nulling the fields and removing the listeners, and may run only once.
 */
package com.obnelia.bjyzapp.ui.changephone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VerifyNewPhoneActivity_ViewBinding implements Unbinder {
  private VerifyNewPhoneActivity target;

  /**
   * The three clickable views are kept here only so unbind() can remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f0901c4;

  private View view7f0900c3;

  private View view7f0900b5;

  public VerifyNewPhoneActivity_ViewBinding(VerifyNewPhoneActivity target) {
    // The one-argument form searches the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyNewPhoneActivity_ViewBinding(final VerifyNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // For clickable views, the raw View is found first and then cast for the field, so the same
    // instance also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyNewPhoneActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.etPhone = null;
    target.ivDelete = null;
    target.btnTime = null;
    target.etVerifyCode = null;
    target.btnNext = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
