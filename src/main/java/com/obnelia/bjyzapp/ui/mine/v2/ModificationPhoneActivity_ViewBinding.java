/*
 * Connects the activity's annotated view fields and its click handler to views in the inflated
 * layout. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each required view by id and casts it to the field's type. For the three
 * clickable views it keeps a reference and installs a listener that forwards the click to
 * target.onClick. unbind undoes all of this once, and a second call throws IllegalStateException.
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

public class ModificationPhoneActivity_ViewBinding implements Unbinder {
  private ModificationPhoneActivity target;

  /**
   * These references are kept so unbind can remove the click listeners after the target's fields
   * are cleared.
   */
  private View viewIvDelete;
  private View viewBtnTime;
  private View viewBtnNext;

  public ModificationPhoneActivity_ViewBinding(ModificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModificationPhoneActivity_ViewBinding(final ModificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not the
    // requested class, so a layout mismatch fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, which limits
    // double taps from firing the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", Button.class);
    viewBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModificationPhoneActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDelete = null;
    target.etVerifyCode = null;
    target.btnTime = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from keeping the old target reachable through their
    // click handlers.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
