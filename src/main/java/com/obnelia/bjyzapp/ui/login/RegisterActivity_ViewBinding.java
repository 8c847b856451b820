/*
 * Binds RegisterActivity's view fields and its click handling. The constructor finds each view by
 * id in the source view, assigns it to the activity's field with a type check, and routes clicks
 * on six of those views to the activity's single onClick through debouncing listeners. unbind
 * reverses this: it clears the activity's fields and detaches every listener, and it may run only
 * once. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the activity has set its content view.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listeners later, after the activity's own fields have been
   * set to null.
   */
  private View ivDeleteClickView;
  private View btnTimeClickView;
  private View cbSeltedClickView;
  private View tvContractClickView;
  private View vHolderClickView;
  private View btnNextClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the window, so every id in the content that has been set can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the description string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_passwordAgain, "field 'etPasswordAgain'", EditText.class);
    // findRequiredView and castView split the lookup and the type check, so the untyped view can
    // also be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    btnTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id is iv_selted while the field is cbSelted, and it is typed as ImageView.
    view = Utils.findRequiredView(source, R.id.iv_selted, "field 'cbSelted' and method 'onClick'");
    target.cbSelted = Utils.castView(view, R.id.iv_selted, "field 'cbSelted'", ImageView.class);
    cbSeltedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_holder, "field 'vHolder' and method 'onClick'");
    // vHolder is declared as a plain View, so no cast is needed.
    target.vHolder = view;
    vHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.ivDelete = null;
    target.btnTime = null;
    target.cbSelted = null;
    target.tvContract = null;
    target.vHolder = null;
    target.btnNext = null;

    // Removing each listener releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    btnTimeClickView.setOnClickListener(null);
    btnTimeClickView = null;
    cbSeltedClickView.setOnClickListener(null);
    cbSeltedClickView = null;
    tvContractClickView.setOnClickListener(null);
    tvContractClickView = null;
    vHolderClickView.setOnClickListener(null);
    vHolderClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
