/*
 * Connects the view fields of a ComplaintOrderDetailActivity to the widgets in its layout, and
 * later disconnects them. The constructor looks up each required view by resource id under the
 * source root, casts it to the field's type and stores it on the activity. The three detail images
 * also get debounced click listeners that forward to the activity's onClick. unbind nulls every
 * field and removes those listeners, and a second call throws.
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

public class ComplaintOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private ComplaintOrderDetailActivity target;

  /**
   * Held here as well as in target.ivDetailImg1 so that unbind can still reach the view to remove
   * its listener after the activity's field is cleared.
   */
  private View ivDetailImg1View;

  private View ivDetailImg2View;

  private View ivDetailImg3View;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found;
   * the content view must already be set or the required lookups fail.
   */
  public ComplaintOrderDetailActivity_ViewBinding(ComplaintOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintOrderDetailActivity_ViewBinding(final ComplaintOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvRegisteredOrderID = Utils.findRequiredViewAsType(source, R.id.tv_registered_OrderID, "field 'tvRegisteredOrderID'", TextView.class);
    target.tvNeighborhoodName = Utils.findRequiredViewAsType(source, R.id.tv_neighborhood_name, "field 'tvNeighborhoodName'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvComplaintContent = Utils.findRequiredViewAsType(source, R.id.tv_complaintContent, "field 'tvComplaintContent'", TextView.class);
    // The image is fetched once as a plain View so the same instance can be cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_detailImg1, "field 'ivDetailImg1' and method 'onClick'");
    target.ivDetailImg1 = Utils.castView(view, R.id.iv_detailImg1, "field 'ivDetailImg1'", ImageView.class);
    ivDetailImg1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three images share target.onClick; p0 is the clicked view, which is what tells them
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detailImg2, "field 'ivDetailImg2' and method 'onClick'");
    target.ivDetailImg2 = Utils.castView(view, R.id.iv_detailImg2, "field 'ivDetailImg2'", ImageView.class);
    ivDetailImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detailImg3, "field 'ivDetailImg3' and method 'onClick'");
    target.ivDetailImg3 = Utils.castView(view, R.id.iv_detailImg3, "field 'ivDetailImg3'", ImageView.class);
    ivDetailImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeTextType = Utils.findRequiredViewAsType(source, R.id.tvTimeTextType, "field 'tvTimeTextType'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvServerStatus = Utils.findRequiredViewAsType(source, R.id.tv_server_status, "field 'tvServerStatus'", TextView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", LinearLayout.class);
    // view1 and view2 are kept as plain View, so no type check or cast is made.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.evaluteContent1 = Utils.findRequiredViewAsType(source, R.id.evalute_content1, "field 'evaluteContent1'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tv_replyMessage, "field 'tvReplyMessage'", TextView.class);
    target.evaluteContent2 = Utils.findRequiredViewAsType(source, R.id.evalute_content2, "field 'evaluteContent2'", LinearLayout.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
    target.tvStatifis = Utils.findRequiredViewAsType(source, R.id.tv_statifis, "field 'tvStatifis'", TextView.class);
    target.tvJudgeDesc = Utils.findRequiredViewAsType(source, R.id.tv_judge_desc, "field 'tvJudgeDesc'", TextView.class);
    target.frscoEvaluateImg1 = Utils.findRequiredViewAsType(source, R.id.frsco_evaluate_img1, "field 'frscoEvaluateImg1'", ImageView.class);
    target.frscoEvaluateImg2 = Utils.findRequiredViewAsType(source, R.id.frsco_evaluate_img2, "field 'frscoEvaluateImg2'", ImageView.class);
    target.frscoEvaluateImg3 = Utils.findRequiredViewAsType(source, R.id.frsco_evaluate_img3, "field 'frscoEvaluateImg3'", ImageView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintOrderDetailActivity target = this.target;
    // Guards against unbinding twice or unbinding something never bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a repeat call still fails the
    // guard above.
    this.target = null;

    target.tvRegisteredOrderID = null;
    target.tvNeighborhoodName = null;
    target.tvServiceType = null;
    target.tvComplaintContent = null;
    target.ivDetailImg1 = null;
    target.ivDetailImg2 = null;
    target.ivDetailImg3 = null;
    target.tvTimeTextType = null;
    target.tvHandleTime = null;
    target.tvServerStatus = null;
    target.serviceContent = null;
    target.view1 = null;
    target.tvWorker = null;
    target.evaluteContent1 = null;
    target.view2 = null;
    target.tvReplyMessage = null;
    target.evaluteContent2 = null;
    target.llHandle = null;
    target.tvStatifis = null;
    target.tvJudgeDesc = null;
    target.frscoEvaluateImg1 = null;
    target.frscoEvaluateImg2 = null;
    target.frscoEvaluateImg3 = null;
    target.llEvaluate = null;
    target.ll_pic = null;

    // The saved references are needed here because target.ivDetailImg1..3 were already nulled
    // above; removing the listeners also drops their hold on the activity.
    ivDetailImg1View.setOnClickListener(null);
    ivDetailImg1View = null;
    ivDetailImg2View.setOnClickListener(null);
    ivDetailImg2View = null;
    ivDetailImg3View.setOnClickListener(null);
    ivDetailImg3View = null;
  }
}
