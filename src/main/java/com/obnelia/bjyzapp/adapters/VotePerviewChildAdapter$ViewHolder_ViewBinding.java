/*
 * Looks up the name text, selection mark and row container by id in the inflated row and stores
 * them in the holder's fields. Unbind nulls all three so the holder drops its view references, and
 * it throws if called a second time.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VotePerviewChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VotePerviewChildAdapter.ViewHolder target;

  public VotePerviewChildAdapter$ViewHolder_ViewBinding(VotePerviewChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VotePerviewChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSel = null;
    target.rl_item = null;
  }
}
