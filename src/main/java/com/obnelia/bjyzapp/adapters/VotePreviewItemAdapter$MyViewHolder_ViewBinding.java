/*
 * Assigns the row's name text, selection button and container, found by id, to the holder's fields
 * when the holder is built. Unbind sets them back to null and throws if the bindings were already
 * cleared, so it can run only once per instance.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VotePreviewItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VotePreviewItemAdapter.MyViewHolder target;

  public VotePreviewItemAdapter$MyViewHolder_ViewBinding(
      VotePreviewItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnSel = Utils.findRequiredViewAsType(source, R.id.btn_sel, "field 'btnSel'", Button.class);
    target.rlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VotePreviewItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnSel = null;
    target.rlVote = null;
  }
}
