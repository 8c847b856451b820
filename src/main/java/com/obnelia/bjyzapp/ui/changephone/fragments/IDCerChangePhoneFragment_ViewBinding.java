/*
 * Connects IDCerChangePhoneFragment to its layout. The constructor looks up the three views and
 * the rl_ocr container by ID, failing if one is missing or of the wrong type. It also routes
 * rl_ocr clicks to the fragment's onClick. unbind reverses this and may run only once.
 */
package com.obnelia.bjyzapp.ui.changephone.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class IDCerChangePhoneFragment_ViewBinding implements Unbinder {
  private IDCerChangePhoneFragment target;

  private View rlOcrView;

  public IDCerChangePhoneFragment_ViewBinding(final IDCerChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ocr, "field 'rlOcr' and method 'onClick'");
    target.rlOcr = Utils.castView(view, R.id.rl_ocr, "field 'rlOcr'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener.
    rlOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDCerChangePhoneFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcard = null;
    target.ivCamera = null;
    target.tvHint = null;
    target.rlOcr = null;

    rlOcrView.setOnClickListener(null);
    rlOcrView = null;
  }
}
