/*
 * Binds the phone-login fragment's views to its fields and sends every click from the interactive
 * ones to the fragment's single onClick method. The constructor finds each view by id in the given
 * root, checks its type, stores it on the target and keeps the clickable ones in private fields so
 * unbind can reach them later. unbind then detaches those listeners and clears the fragment's
 * references, and it may run only once per binding.
 */
package com.obnelia.bjyzapp.ui.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which doubles as the marker that the binding
   * was already cleared.
   */
  private PhoneLoginFragment target;

  /**
   * Each of these holds the view that got a click listener, kept separately from the fragment's
   * field so unbind can still remove the listener after the fragment's reference has been cleared.
   */
  private View ivDeleteClickable;
  private View btnTimeClickable;
  private View cbSeltedClickable;
  private View tvContractClickable;
  private View btnNextClickable;
  private View vHolderClickable;
  private View btnChangePhoneClickable;
  private View tvValidateCodeClickable;

  /**
   * source must be the root that contains every listed id; a missing view or one of the wrong
   * class throws IllegalStateException, using the quoted description in the message.
   */
  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Views with a click handler are first fetched as a plain View so the same reference can be
    // cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickable = view;
    // The debouncing listener ignores a repeated click that follows too closely on the last one,
    // and each bound view shares one onClick, which has to tell the views apart by id or view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    btnTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_selted is stored in the field cbSelted and typed as an ImageView, so the field's
    // name and id differ and that view is treated as an image rather than a check box.
    view = Utils.findRequiredView(source, R.id.iv_selted, "field 'cbSelted' and method 'onClick'");
    target.cbSelted = Utils.castView(view, R.id.iv_selted, "field 'cbSelted'", ImageView.class);
    cbSeltedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinger = Utils.findRequiredViewAsType(source, R.id.tv_finger, "field 'tvFinger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    // btnNext is cast to TextView, not Button, so the layout may use any TextView subclass for
    // this id.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_holder, "field 'vHolder' and method 'onClick'");
    // vHolder is stored as a plain View with no cast, so any view type with this id is accepted.
    target.vHolder = view;
    vHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onClick'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    btnChangePhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgValidateCode and etValidateCode are bound without a click listener, so taps on them never
    // reach onClick.
    target.imgValidateCode = Utils.findRequiredViewAsType(source, R.id.imgValidateCode, "field 'imgValidateCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvValidateCode, "field 'tvValidateCode' and method 'onClick'");
    target.tvValidateCode = Utils.castView(view, R.id.tvValidateCode, "field 'tvValidateCode'", TextView.class);
    tvValidateCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.etValidateCode, "field 'etValidateCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // A second call to unbind fails here rather than hitting the listener fields, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDelete = null;
    target.etVerifyCode = null;
    target.btnTime = null;
    target.cbSelted = null;
    target.tvContract = null;
    target.tvFinger = null;
    target.btnNext = null;
    target.vHolder = null;
    target.btnChangePhone = null;
    target.imgValidateCode = null;
    target.tvValidateCode = null;
    target.etValidateCode = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so the views no
    // longer keep it alive.
    ivDeleteClickable.setOnClickListener(null);
    ivDeleteClickable = null;
    btnTimeClickable.setOnClickListener(null);
    btnTimeClickable = null;
    cbSeltedClickable.setOnClickListener(null);
    cbSeltedClickable = null;
    tvContractClickable.setOnClickListener(null);
    tvContractClickable = null;
    btnNextClickable.setOnClickListener(null);
    btnNextClickable = null;
    vHolderClickable.setOnClickListener(null);
    vHolderClickable = null;
    btnChangePhoneClickable.setOnClickListener(null);
    btnChangePhoneClickable = null;
    tvValidateCodeClickable.setOnClickListener(null);
    tvValidateCodeClickable = null;
  }
}
