/*
 * Connects the preview card holder to its title, vote count, time text and nested MyListView by
 * view id when the card is created. On unbind it nulls those four fields so the holder stops
 * referencing the card's views. A second unbind throws because the first one set the target
 * reference to null.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyListView;

public class VotePreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VotePreviewAdapter.MyViewHolder target;

  public VotePreviewAdapter$MyViewHolder_ViewBinding(VotePreviewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
    target.tv_voteTime = Utils.findRequiredViewAsType(source, R.id.tv_voteTime, "field 'tv_voteTime'", TextView.class);
    // The nested list is looked up as a MyListView, so the view with id lv_chlids must be of that
    // type.
    target.lvChlids = Utils.findRequiredViewAsType(source, R.id.lv_chlids, "field 'lvChlids'", MyListView.class);
  }

  @Override
  public void unbind() {
    VotePreviewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_voteNum = null;
    target.tv_voteTime = null;
    target.lvChlids = null;
  }
}
