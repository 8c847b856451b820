/*
 * Connects the fragment's annotated fields to views in the inflated layout and clears them again.
 * The constructor looks up each id under source and throws if a view is missing or has the wrong
 * type. unbind nulls the same five fields and works only once.
 */
package com.obnelia.bjyzapp.ui.changephone.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class OtherCerChangePhoneFragment_ViewBinding implements Unbinder {
  private OtherCerChangePhoneFragment target;

  public OtherCerChangePhoneFragment_ViewBinding(OtherCerChangePhoneFragment target, View source) {
    this.target = target;

    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvIdcardLeft = Utils.findRequiredViewAsType(source, R.id.tv_idcard_left, "field 'tvIdcardLeft'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
  }

  @Override
  public void unbind() {
    OtherCerChangePhoneFragment target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameLeft = null;
    target.tvIdcardLeft = null;
    target.btnNext = null;
    target.etName = null;
    target.etIdcard = null;
  }
}
