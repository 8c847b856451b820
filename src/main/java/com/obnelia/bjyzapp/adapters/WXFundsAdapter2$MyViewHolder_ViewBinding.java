/*
 * Connects a WXFundsAdapter2.MyViewHolder to the project name, time and details button of one row.
 * The constructor resolves each required view by id into the holder, and unbind sets those fields
 * back to null. It is created through ButterKnife.bind in the holder constructor.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WXFundsAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private WXFundsAdapter2.MyViewHolder target;

  public WXFundsAdapter2$MyViewHolder_ViewBinding(WXFundsAdapter2.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'btnDetails'", Button.class);
  }

  @Override
  public void unbind() {
    WXFundsAdapter2.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvTime = null;
    target.btnDetails = null;
  }
}
