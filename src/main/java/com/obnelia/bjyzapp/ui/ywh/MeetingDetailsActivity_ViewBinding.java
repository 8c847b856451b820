/*
 * Connects a MeetingDetailsActivity to its layout. The constructor finds four text views and four
 * buttons in the source view and stores them in the activity's fields. It sends clicks on each
 * button to the activity's single onClick method through a DebouncingOnClickListener. The four
 * button views are also kept in this object so unbind can detach their listeners later. unbind is
 * meant to run once after construction: it clears the activity's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; after that, null marks the bindings as cleared.
   */
  private MeetingDetailsActivity target;

  /**
   * The buttons are kept here as well as in the activity because unbind nulls the activity fields
   * first and still needs these references to remove the listeners.
   */
  private View view7f0900ac;

  private View view7f0900b9;

  private View view7f0900b6;

  private View view7f0900c8;

  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingDetailsActivity_ViewBinding(final MeetingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tv_meetingTitle, "field 'tvMeetingTitle'", TextView.class);
    target.tvMeetingSummary = Utils.findRequiredViewAsType(source, R.id.tv_meetingSummary, "field 'tvMeetingSummary'", TextView.class);
    target.tvProjecetName = Utils.findRequiredViewAsType(source, R.id.tv_projecetName, "field 'tvProjecetName'", TextView.class);
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_voteName, "field 'tvVoteName'", TextView.class);
    // The description names both the field and the handler, so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.btn_baseInfo, "field 'btnBaseInfo' and method 'onClick'");
    target.btnBaseInfo = Utils.castView(view, R.id.btn_baseInfo, "field 'btnBaseInfo'", Button.class);
    view7f0900ac = view;
    // All four buttons share one handler, and the activity tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publicityInfo, "field 'btnPublicityInfo' and method 'onClick'");
    target.btnPublicityInfo = Utils.castView(view, R.id.btn_publicityInfo, "field 'btnPublicityInfo'", Button.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noticeInfo, "field 'btnNoticeInfo' and method 'onClick'");
    target.btnNoticeInfo = Utils.castView(view, R.id.btn_noticeInfo, "field 'btnNoticeInfo'", Button.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voteResult, "field 'btnVoteResult' and method 'onClick'");
    target.btnVoteResult = Utils.castView(view, R.id.btn_voteResult, "field 'btnVoteResult'", Button.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    // Guards against a second unbind. The local copy lets the activity fields be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetingTitle = null;
    target.tvMeetingSummary = null;
    target.tvProjecetName = null;
    target.tvVoteName = null;
    target.btnBaseInfo = null;
    target.btnPublicityInfo = null;
    target.btnNoticeInfo = null;
    target.btnVoteResult = null;

    // Removing the listeners drops the anonymous listener objects, and each of them captures the
    // activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
