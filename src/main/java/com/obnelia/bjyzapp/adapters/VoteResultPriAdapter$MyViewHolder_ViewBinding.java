/*
 * Finds the title, vote count and vote time text views and the nested option list of
 * VoteResultPriAdapter.MyViewHolder by id and assigns them to the holder. A missing view or a view
 * of the wrong type fails with a message naming the field. unbind nulls all four fields and may
 * run only once.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyListView;

public class VoteResultPriAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VoteResultPriAdapter.MyViewHolder target;

  public VoteResultPriAdapter$MyViewHolder_ViewBinding(VoteResultPriAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
    target.tv_voteTime = Utils.findRequiredViewAsType(source, R.id.tv_voteTime, "field 'tv_voteTime'", TextView.class);
    target.lvChlids = Utils.findRequiredViewAsType(source, R.id.lv_chlids, "field 'lvChlids'", MyListView.class);
  }

  @Override
  public void unbind() {
    VoteResultPriAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_voteNum = null;
    target.tv_voteTime = null;
    target.lvChlids = null;
  }
}
