/*
 * Binds ModificationPassWordActivity's views by id and sends clicks on the delete icon, the
 * send-code button and the next button to its onClick, each through a DebouncingOnClickListener.
 * unbind undoes this: it nulls the activity's view fields and detaches the three click listeners.
 */
package com.obnelia.bjyzapp.ui.mine.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ModificationPassWordActivity_ViewBinding implements Unbinder {
  private ModificationPassWordActivity target;

  /**
   * Keeps the three clickable views so that unbind can remove their listeners.
   */
  private View view7f0901c4;

  private View view7f0900c3;

  private View view7f0900b5;

  public ModificationPassWordActivity_ViewBinding(ModificationPassWordActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ModificationPassWordActivity_ViewBinding(final ModificationPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up each view by id and casts it to the field's type. The description string names the
    // field and method being bound.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_passwordAgain, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModificationPassWordActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDelete = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnTime = null;
    target.btnNext = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
