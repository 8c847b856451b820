/*
 * Wires IDCerFragment's view fields to their views in the inflated layout and routes clicks on
 * rl_ocr to its onClick; ButterKnife.bind in initView creates it. The constructor looks up each
 * required view and fails with the quoted field name if a view is missing or of the wrong type.
 * unbind undoes every field assignment and the click listener.
 */
package com.obnelia.bjyzapp.ui.aaiterate.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class IDCerFragment_ViewBinding implements Unbinder {
  private IDCerFragment target;

  /**
   * Holds the rl_ocr view so that unbind can remove the click listener set on it.
   */
  private View view7f090321;

  public IDCerFragment_ViewBinding(final IDCerFragment target, View source) {
    this.target = target;

    View view;
    target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ocr, "field 'rlOcr' and method 'onClick'");
    target.rlOcr = Utils.castView(view, R.id.rl_ocr, "field 'rlOcr'", RelativeLayout.class);
    view7f090321 = view;
    // Debounced, so rapid repeated taps collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IDCerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcard = null;
    target.ivCamera = null;
    target.tvHint = null;
    target.rlOcr = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
