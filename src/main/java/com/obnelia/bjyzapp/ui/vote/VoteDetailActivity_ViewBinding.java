/*
 * Binds the views of a vote detail screen to the fields of a VoteDetailActivity and wires its
 * start-vote button to the activity's onClick. The constructor looks up each view by id under a
 * root view and writes it straight into the activity's fields, so the activity's layout must
 * already be set before binding. unbind reverses this: it nulls every field it set, detaches the
 * button's listener and drops the activity reference, and it may be called only once.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyListView;
import com.obnelia.bjyzapp.view.MyScrollView;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below; it is the same view that is
   * stored in btnStartVote.
   */
  private View view7f0900be;

  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    // With no explicit root, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the expected class;
    // the quoted string names the field in that error message.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvStartPeople = Utils.findRequiredViewAsType(source, R.id.tv_startPeople, "field 'tvStartPeople'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.lvFile = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lvFile'", MyListView.class);
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_Info, "field 'lvInfo'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_startVote, "field 'btnStartVote' and method 'onClick'");
    target.btnStartVote = Utils.castView(view, R.id.btn_startVote, "field 'btnStartVote'", Button.class);
    view7f0900be = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_houseNum, "field 'tvHouseNum'", TextView.class);
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_AreaNum, "field 'tvAreaNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A repeated unbind fails here, because target is cleared just below, instead of writing to an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStartPeople = null;
    target.tvDetails = null;
    target.lvFile = null;
    target.lvInfo = null;
    target.btnStartVote = null;
    target.tvHouseNum = null;
    target.tvAreaNum = null;
    target.scrollView = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
