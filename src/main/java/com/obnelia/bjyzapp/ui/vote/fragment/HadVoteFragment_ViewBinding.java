/*
 * Connects HadVoteFragment's five view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in source and casts it to the field's type through
 * findRequiredViewAsType, which fails when the view is absent. unbind nulls the fields and drops
 * the target reference.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class HadVoteFragment_ViewBinding implements Unbinder {
  private HadVoteFragment target;

  public HadVoteFragment_ViewBinding(HadVoteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_click_vote = Utils.findRequiredViewAsType(source, R.id.btn_click_vote, "field 'btn_click_vote'", Button.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HadVoteFragment target = this.target;
    // Setting target to null marks this binding as released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn_click_vote = null;
    target.rl_vote = null;
    target.tv_voteNum = null;
  }
}
