/*
 * Connects NoVoteFragment's view fields to the views inside a given root, and clears them again.
 * The constructor looks up each id in source, casts it to the field's type and stores it in
 * target. It also gives the vote button a debounced listener that forwards clicks to
 * target.onClick. unbind nulls those fields and detaches that listener, and it can run only once.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class NoVoteFragment_ViewBinding implements Unbinder {
  private NoVoteFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View btnClickVoteClickView;

  public NoVoteFragment_ViewBinding(final NoVoteFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_click_vote, "field 'btn_click_vote' and method 'onClick'");
    target.btn_click_vote = Utils.castView(view, R.id.btn_click_vote, "field 'btn_click_vote'", Button.class);
    btnClickVoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoVoteFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.btn_click_vote = null;
    target.tv_voteNum = null;
    target.rl_vote = null;

    btnClickVoteClickView.setOnClickListener(null);
    btnClickVoteClickView = null;
  }
}
