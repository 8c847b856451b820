/*
 * Binds the three view fields of VoteFlowInfoAdapter.ViewHolder to a row's views by id, all in the
 * constructor. unbind() nulls them and may be called only once.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteFlowInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteFlowInfoAdapter.ViewHolder target;

  public VoteFlowInfoAdapter$ViewHolder_ViewBinding(VoteFlowInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_flowTime = Utils.findRequiredViewAsType(source, R.id.tv_flowTime, "field 'tv_flowTime'", TextView.class);
    target.tvFlowInfo = Utils.findRequiredViewAsType(source, R.id.tv_flowInfo, "field 'tvFlowInfo'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoteFlowInfoAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flowTime = null;
    target.tvFlowInfo = null;
    target.iv_icon = null;
  }
}
