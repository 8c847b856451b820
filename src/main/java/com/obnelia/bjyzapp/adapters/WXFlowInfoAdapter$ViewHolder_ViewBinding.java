/*
 * Connects a WXFlowInfoAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each required view by id and stores it in the holder's field, and unbind releases those
 * references. ButterKnife.bind in the holder's constructor creates this object, so each holder is
 * bound once.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WXFlowInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WXFlowInfoAdapter.ViewHolder target;

  public WXFlowInfoAdapter$ViewHolder_ViewBinding(WXFlowInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_flowTime = Utils.findRequiredViewAsType(source, R.id.tv_flowTime, "field 'tv_flowTime'", TextView.class);
    target.tvFlowInfo = Utils.findRequiredViewAsType(source, R.id.tv_flowInfo, "field 'tvFlowInfo'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WXFlowInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flowTime = null;
    target.tvFlowInfo = null;
    target.iv_icon = null;
  }
}
