/*
 * Connects VoteQueryActivity to its layout: it finds each view by id under a root view and stores
 * it in the activity's fields. It also routes clicks on the five tab containers to the activity's
 * onClick. It keeps its own references to those five containers so unbind can detach their
 * listeners. unbind nulls every field it filled. A second unbind throws.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.EditTextWithDel;

public class VoteQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value marks the bindings as already
   * released.
   */
  private VoteQueryActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views still hold.
   */
  private View rlAllVoteView;
  private View rlNoVoteView;
  private View rlVotingView;
  private View rlVoteGQView;
  private View rlVoteEndView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public VoteQueryActivity_ViewBinding(VoteQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteQueryActivity_ViewBinding(final VoteQueryActivity target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, the lookup throws; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditTextWithDel.class);
    target.tvAllVote = Utils.findRequiredViewAsType(source, R.id.tvAllVote, "field 'tvAllVote'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    View view;
    // Each tab container is looked up once, then cast, stored for unbind, and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rlAllVote, "field 'rlAllVote' and method 'onClick'");
    target.rlAllVote = Utils.castView(view, R.id.rlAllVote, "field 'rlAllVote'", RelativeLayout.class);
    rlAllVoteView = view;
    // The debouncing listener filters out rapid repeated taps before calling the activity's
    // onClick with the tapped view. onClick then picks the tab by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoVote = Utils.findRequiredViewAsType(source, R.id.tvNoVote, "field 'tvNoVote'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNoVote, "field 'rlNoVote' and method 'onClick'");
    target.rlNoVote = Utils.castView(view, R.id.rlNoVote, "field 'rlNoVote'", RelativeLayout.class);
    rlNoVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoting = Utils.findRequiredViewAsType(source, R.id.tvVoting, "field 'tvVoting'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVoting, "field 'rlVoting' and method 'onClick'");
    target.rlVoting = Utils.castView(view, R.id.rlVoting, "field 'rlVoting'", RelativeLayout.class);
    rlVotingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoteGQ = Utils.findRequiredViewAsType(source, R.id.tvVoteGQ, "field 'tvVoteGQ'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'tvLine4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVoteGQ, "field 'rlVoteGQ' and method 'onClick'");
    target.rlVoteGQ = Utils.castView(view, R.id.rlVoteGQ, "field 'rlVoteGQ'", RelativeLayout.class);
    rlVoteGQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoteEnd = Utils.findRequiredViewAsType(source, R.id.tvVoteEnd, "field 'tvVoteEnd'", TextView.class);
    target.tvLine5 = Utils.findRequiredViewAsType(source, R.id.tv_line5, "field 'tvLine5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVoteEnd, "field 'rlVoteEnd' and method 'onClick'");
    target.rlVoteEnd = Utils.castView(view, R.id.rlVoteEnd, "field 'rlVoteEnd'", RelativeLayout.class);
    rlVoteEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call fails at the null check instead of nulling fields
   * twice.
   */
  @Override
  public void unbind() {
    VoteQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.etTitle = null;
    target.tvAllVote = null;
    target.tvLine1 = null;
    target.rlAllVote = null;
    target.tvNoVote = null;
    target.tvLine2 = null;
    target.rlNoVote = null;
    target.tvVoting = null;
    target.tvLine3 = null;
    target.rlVoting = null;
    target.tvVoteGQ = null;
    target.tvLine4 = null;
    target.rlVoteGQ = null;
    target.tvVoteEnd = null;
    target.tvLine5 = null;
    target.rlVoteEnd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rlAllVoteView.setOnClickListener(null);
    rlAllVoteView = null;
    rlNoVoteView.setOnClickListener(null);
    rlNoVoteView = null;
    rlVotingView.setOnClickListener(null);
    rlVotingView = null;
    rlVoteGQView.setOnClickListener(null);
    rlVoteGQView = null;
    rlVoteEndView.setOnClickListener(null);
    rlVoteEndView = null;
  }
}
