/*
 * Connects a WorkOrderDetailsActivity to its layout using ButterKnife. The constructor looks up
 * each view by resource id under a root view and stores it in the activity's fields. It also wires
 * six image views so that taps reach the activity's onClick. Those six views are kept in this
 * object's own fields, because unbind must later detach their listeners. Construct it after the
 * activity's layout exists, and call unbind once when the views are discarded; unbind nulls every
 * field it filled and drops the listeners.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.defined.definedRatingBar;

public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WorkOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove this image view's click listener; the five fields below do the
   * same for the other clickable images.
   */
  private View view7f0901c5;

  private View view7f0901c6;

  private View view7f0901c7;

  private View view7f090169;

  private View view7f09016a;

  private View view7f09016b;

  /**
   * Uses the window's decor view as root, so every id is searched across the whole window. The
   * activity's content view must already be set, or the required lookups fail.
   */
  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and forwards clicks to it.
   */
  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once, cast into the activity
    // field, remembered in a field here, then given a listener.
    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.tvRegisteredOrderID = Utils.findRequiredViewAsType(source, R.id.tv_registered_OrderID, "field 'tvRegisteredOrderID'", TextView.class);
    target. tvNeighborhoodName = Utils. findRequiredViewAsType(source, R.id.tv_neighborhood_name, "field 'tvNeighborhoodName'", TextView.class);
    target.tvNeighborhoodAddr = Utils.findRequiredViewAsType(source, R.id.tv_neighborhood_addr, "field 'tvNeighborhoodAddr'", TextView.class);
    target.etServiceDesp = Utils.findRequiredViewAsType(source, R.id.et_service_desp, "field 'etServiceDesp'", TextView.class);
    // The untyped lookup comes first so the same View object can be both cast into the field and
    // kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_detailImg1, "field 'ivDetailImg1' and method 'onClick'");
    target.ivDetailImg1 = Utils.castView(view, R.id.iv_detailImg1, "field 'ivDetailImg1'", ImageView.class);
    view7f0901c5 = view;
    // The debouncing listener filters rapid repeat taps. All six clickable images share the
    // activity's single onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detailImg2, "field 'ivDetailImg2' and method 'onClick'");
    target.ivDetailImg2 = Utils.castView(view, R.id.iv_detailImg2, "field 'ivDetailImg2'", ImageView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detailImg3, "field 'ivDetailImg3' and method 'onClick'");
    target.ivDetailImg3 = Utils.castView(view, R.id.iv_detailImg3, "field 'ivDetailImg3'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, plain fields get no listener, so they are not remembered in this object.
    target.tvTimeTextType = Utils.findRequiredViewAsType(source, R.id.tvTimeTextType, "field 'tvTimeTextType'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvServerStatus = Utils.findRequiredViewAsType(source, R.id.tv_server_status, "field 'tvServerStatus'", TextView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", LinearLayout.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.evaluteContent1 = Utils.findRequiredViewAsType(source, R.id.evalute_content1, "field 'evaluteContent1'", LinearLayout.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tv_replyMessage, "field 'tvReplyMessage'", TextView.class);
    target. evaluteContent2 = Utils.findRequiredViewAsType(source, R.id.evalute_content2, "field 'evaluteContent2'", LinearLayout.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    // Three rating bars use the app's own definedRatingBar type; the cast fails if the layout
    // declares another class under these ids.
    target.starJudge = Utils.findRequiredViewAsType(source, R.id.star_judge, "field 'starJudge'", definedRatingBar.class);
    target.tvAt = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tvAt'", TextView.class);
    target.starAttidute = Utils.findRequiredViewAsType(source, R.id.star_attidute, "field 'starAttidute'", definedRatingBar.class);
    target.tvTime001 = Utils.findRequiredViewAsType(source, R.id.tv_time001, "field 'tvTime001'", TextView.class);
    target.starTime = Utils.findRequiredViewAsType(source, R.id.star_time, "field 'starTime'", definedRatingBar.class);
    target.tvJudgeDesc = Utils.findRequiredViewAsType(source, R.id.tv_judge_desc, "field 'tvJudgeDesc'", TextView.class);
    // The three evaluation images are wired exactly like the three detail images above.
    view = Utils.findRequiredView(source, R.id.frsco_evaluate_img1, "field 'frscoEvaluateImg1' and method 'onClick'");
    target.frscoEvaluateImg1 = Utils.castView(view, R.id.frsco_evaluate_img1, "field 'frscoEvaluateImg1'", ImageView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frsco_evaluate_img2, "field 'frscoEvaluateImg2' and method 'onClick'");
    target.frscoEvaluateImg2 = Utils.castView(view, R.id.frsco_evaluate_img2, "field 'frscoEvaluateImg2'", ImageView.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frsco_evaluate_img3, "field 'frscoEvaluateImg3' and method 'onClick'");
    target.frscoEvaluateImg3 = Utils.castView(view, R.id.frsco_evaluate_img3, "field 'frscoEvaluateImg3'", ImageView.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target. ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    target.ll_handle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'll_handle'", LinearLayout.class);
    target. ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.ll_evaluatePic = Utils.findRequiredViewAsType(source, R.id.ll_evaluatePic, "field 'll_evaluatePic'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    // Reads into a local first so the field can be cleared before the views are; a repeated call
    // then throws instead of running twice.
    WorkOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity outlives
    // them.
    target.tvRegisteredOrderID = null;
    target. tvNeighborhoodName = null;
    target.tvNeighborhoodAddr = null;
    target.etServiceDesp = null;
    target.ivDetailImg1 = null;
    target.ivDetailImg2 = null;
    target.ivDetailImg3 = null;
    target.tvTimeTextType = null;
    target.tvHandleTime = null;
    target.tvServerStatus = null;
    target.serviceContent = null;
    target.tvWorker = null;
    target.evaluteContent1 = null;
    target.tvReplyMessage = null;
    target. evaluteContent2 = null;
    target.tvJudge = null;
    target.starJudge = null;
    target.tvAt = null;
    target.starAttidute = null;
    target.tvTime001 = null;
    target.starTime = null;
    target.tvJudgeDesc = null;
    target.frscoEvaluateImg1 = null;
    target.frscoEvaluateImg2 = null;
    target.frscoEvaluateImg3 = null;
    target. ll_evaluate = null;
    target.ll_handle = null;
    target. ll_pic = null;
    target.ll_evaluatePic = null;
    target.view1 = null;
    target.view2 = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // stored view reference is dropped.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
