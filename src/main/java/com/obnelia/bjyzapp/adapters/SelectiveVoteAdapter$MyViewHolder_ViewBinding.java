/*
 * Attaches a vote option row's name TextView, selection Button and clickable RelativeLayout to a
 * SelectiveVoteAdapter.MyViewHolder by id. unbind drops all three again.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SelectiveVoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectiveVoteAdapter.MyViewHolder target;

  public SelectiveVoteAdapter$MyViewHolder_ViewBinding(SelectiveVoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or typed differently, so the row layout
    // must hold tv_name, btn_sel and rl_vote with these types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnSel = Utils.findRequiredViewAsType(source, R.id.btn_sel, "field 'btnSel'", Button.class);
    target.rlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectiveVoteAdapter.MyViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnSel = null;
    target.rlVote = null;
  }
}
