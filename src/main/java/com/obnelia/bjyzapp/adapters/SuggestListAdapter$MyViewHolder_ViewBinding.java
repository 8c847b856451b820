/*
 * Binds the six view fields of SuggestListAdapter.MyViewHolder to the views with matching ids
 * inside a row, all in the constructor. unbind() sets the same fields back to null. It may run
 * only once for each binding.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SuggestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestListAdapter.MyViewHolder target;

  public SuggestListAdapter$MyViewHolder_ViewBinding(SuggestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVoteTime = Utils.findRequiredViewAsType(source, R.id.tv_voteTime, "field 'tvVoteTime'", TextView.class);
    target.tvVoteState = Utils.findRequiredViewAsType(source, R.id.tv_voteState, "field 'tvVoteState'", TextView.class);
    target.tvVoteType = Utils.findRequiredViewAsType(source, R.id.tv_voteType, "field 'tvVoteType'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.btnVoteDetails = Utils.findRequiredViewAsType(source, R.id.btn_voteDetails, "field 'btnVoteDetails'", Button.class);
  }

  @Override
  public void unbind() {
    SuggestListAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVoteTime = null;
    target.tvVoteState = null;
    target.tvVoteType = null;
    target.tvProjectName = null;
    target.btnVoteDetails = null;
  }
}
