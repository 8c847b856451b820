/*
 * Binds VoteStatusSelAdapter.ViewHolder's status text and select button to their views in the row
 * by id, failing with the field name if one is missing. unbind nulls both fields and throws if
 * called again.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteStatusSelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteStatusSelAdapter.ViewHolder target;

  public VoteStatusSelAdapter$ViewHolder_ViewBinding(VoteStatusSelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVoteStatus = Utils.findRequiredViewAsType(source, R.id.tv_voteStatus, "field 'tvVoteStatus'", TextView.class);
    target.btnSel = Utils.findRequiredViewAsType(source, R.id.btn_sel, "field 'btnSel'", Button.class);
  }

  @Override
  public void unbind() {
    VoteStatusSelAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoteStatus = null;
    target.btnSel = null;
  }
}
