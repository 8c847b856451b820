/*
 * Binds the activity's annotated view fields and routes clicks from six views to its onClick. The
 * one-argument constructor uses the window's decor view as the lookup root. For each clickable
 * view the constructor keeps a private reference and attaches a DebouncingOnClickListener that
 * forwards the clicked view to target.onClick, where the view id selects the action. unbind nulls
 * every field on the target, detaches each listener and drops the references; a second call throws
 * IllegalStateException.
 */
package com.obnelia.bjyzapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  /**
   * These references are held apart from the target's fields so unbind can still detach listeners
   * after those fields are nulled.
   */
  private View ivDeleteView;
  private View btnTimeView;
  private View cbSeltedView;
  private View tvContractView;
  private View btnNextView;
  private View vHolderView;

  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // The decor view only contains the layout once content is set, so binding must follow
    // setContentView, as findViews does.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is fetched once and cast to the field's type, and that same instance receives the
    // click listener; a missing id or wrong type throws, with the quoted description in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Each click is forwarded with the clicked view, and onClick's switch on its id picks the
    // action, so one method serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_passwordAgain, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selted, "field 'cbSelted' and method 'onClick'");
    target.cbSelted = Utils.castView(view, R.id.iv_selted, "field 'cbSelted'", ImageView.class);
    cbSeltedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    // The view is cast to TextView to match the activity's field type, whatever subclass the
    // layout uses.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_holder, "field 'vHolder' and method 'onClick'");
    // No cast is needed here because the field is a plain View.
    target.vHolder = view;
    vHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDelete = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnTime = null;
    target.cbSelted = null;
    target.tvContract = null;
    target.btnNext = null;
    target.vHolder = null;

    // Listeners are removed through the saved references because the target's own fields were
    // already cleared above.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
    cbSeltedView.setOnClickListener(null);
    cbSeltedView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    vHolderView.setOnClickListener(null);
    vHolderView = null;
  }
}
