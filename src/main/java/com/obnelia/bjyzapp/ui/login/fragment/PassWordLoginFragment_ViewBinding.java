/*
 * Looks up each of the fragment's bound views in the inflated source view and casts it to its
 * field type. Seven of them, the views in the fragment's OnClick annotation, also get a click
 * listener that forwards to PassWordLoginFragment.onClick. Each clicked view is kept in its own
 * field so unbind can detach its listener after nulling the fragment's view fields.
 */
package com.obnelia.bjyzapp.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PassWordLoginFragment_ViewBinding implements Unbinder {
  private PassWordLoginFragment target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View ivDeleteClickView;
  private View cbSeltedClickView;
  private View tvContractClickView;
  private View tvForgetClickView;
  private View tvRegisterClickView;
  private View btnNextClickView;
  private View vHolderClickView;

  /**
   * Any missing id makes findRequiredView throw with the quoted field name, so the layout must
   * contain all nine views.
   */
  public PassWordLoginFragment_ViewBinding(final PassWordLoginFragment target, View source) {
    this.target = target;

    View view;
    // etPhone and etVerifyCode have no click handler, so they are only found and cast.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the first. A double tap on btn_next therefore sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    // The cast fails if iv_selted in the layout is not an ImageView.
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
    view = Utils.findRequiredView(source, R.id.tv_Forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_Forget, "field 'tvForget'", TextView.class);
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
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
    view = Utils.findRequiredView(source, R.id.v_holder, "field 'vHolder' and method 'onClick'");
    // v_holder needs no cast because the field is a plain View.
    target.vHolder = view;
    vHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordLoginFragment target = this.target;
    // A second unbind call throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.etPhone = null;
    target.ivDelete = null;
    target.etVerifyCode = null;
    target.cbSelted = null;
    target.tvContract = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.btnNext = null;
    target.vHolder = null;

    // Removing each listener releases the anonymous callbacks, which hold the fragment as target.
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    cbSeltedClickView.setOnClickListener(null);
    cbSeltedClickView = null;
    tvContractClickView.setOnClickListener(null);
    tvContractClickView = null;
    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    vHolderClickView.setOnClickListener(null);
    vHolderClickView = null;
  }
}
