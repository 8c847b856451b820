/*
 * Connects the views of a WXfundsDetailsActivity layout to that activity's fields and wires up
 * click handling, then undoes both on request. The constructor looks up each view by resource id
 * in the given root and assigns it to the matching activity field. For eight of the views it also
 * installs a debouncing listener that forwards the click to the activity's onClick, and keeps a
 * reference to each of those views in its own field. unbind reverses this: it nulls every activity
 * field, removes the eight listeners and drops the references. The binding holds the activity
 * until unbind runs, and unbind may run only once.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyListView;

public class WXfundsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private WXfundsDetailsActivity target;

  /**
   * Each of these eight fields keeps one view that received a click listener, so unbind can still
   * remove the listener after the activity's own fields are cleared.
   */
  private View view7f090337;

  private View view7f0904b9;

  private View view7f090437;

  private View view7f090414;

  private View view7f090451;

  private View view7f090497;

  private View view7f090216;

  private View view7f0900be;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or every required lookup fails.
   */
  public WXfundsDetailsActivity_ViewBinding(WXfundsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in sequence, and each required one throws if the id is absent from source or the
   * view has another type, which leaves the activity partly bound. The description strings appear
   * only in that error message.
   */
  public WXfundsDetailsActivity_ViewBinding(final WXfundsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Each clickable view is found once as a plain View, cast to the field's type, stored for
    // unbind and given its listener. The same four steps repeat for all eight clickable views.
    view = Utils.findRequiredView(source, R.id.rl_wxrange, "field 'rlWxrange' and method 'onClick'");
    target.rlWxrange = Utils.castView(view, R.id.rl_wxrange, "field 'rlWxrange'", RelativeLayout.class);
    view7f090337 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled. Every one of these listeners calls the same target.onClick, so onClick must
    // tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target used here is the constructor parameter, not the field, so the listener still
        // reaches the activity after unbind nulls this.target. Only removing the listener in
        // unbind stops these calls.
        target.onClick(p0);
      }
    });
    target.tvProjectRange = Utils.findRequiredViewAsType(source, R.id.tv_projectRange, "field 'tvProjectRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_form, "field 'tvForm' and method 'onClick'");
    target.tvForm = Utils.castView(view, R.id.tv_form, "field 'tvForm'", TextView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_institution, "field 'tvInstitution' and method 'onClick'");
    target.tvInstitution = Utils.castView(view, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_precept, "field 'tvPrecept' and method 'onClick'");
    target.tvPrecept = Utils.castView(view, R.id.tv_precept, "field 'tvPrecept'", TextView.class);
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvAreaPrice = Utils.findRequiredViewAsType(source, R.id.tv_areaPrice, "field 'tvAreaPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFreeAll = Utils.findRequiredViewAsType(source, R.id.tv_freeAll, "field 'tvFreeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allFree, "field 'llAllFree' and method 'onClick'");
    target.llAllFree = Utils.castView(view, R.id.ll_allFree, "field 'llAllFree'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // lvInfo and lvAllFree are checked against the custom MyListView type, so those ids must be
    // that class in the layout.
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_Info, "field 'lvInfo'", MyListView.class);
    target.lvAllFree = Utils.findRequiredViewAsType(source, R.id.lv_allFree, "field 'lvAllFree'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_startVote, "field 'btnStartVote' and method 'onClick'");
    target.btnStartVote = Utils.castView(view, R.id.btn_startVote, "field 'btnStartVote'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.llApplyForm = Utils.findRequiredViewAsType(source, R.id.ll_applyForm, "field 'llApplyForm'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llInstitution = Utils.findRequiredViewAsType(source, R.id.ll_institution, "field 'llInstitution'", LinearLayout.class);
    target.llPrecept = Utils.findRequiredViewAsType(source, R.id.ll_precept, "field 'llPrecept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the activity's fields
    // are and any later call fails the null check.
    WXfundsDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvAddress = null;
    target.rlWxrange = null;
    target.tvProjectRange = null;
    target.tvReport = null;
    target.tvForm = null;
    target.tvCompany = null;
    target.tvInstitution = null;
    target.tvPrecept = null;
    target.tvBudget = null;
    target.tvAreaPrice = null;
    target.tvTime = null;
    target.tvFreeAll = null;
    target.llAllFree = null;
    target.ll_time = null;
    target.lvInfo = null;
    target.lvAllFree = null;
    target.btnStartVote = null;
    target.iv11 = null;
    target.llReport = null;
    target.llApplyForm = null;
    target.llCompany = null;
    target.llInstitution = null;
    target.llPrecept = null;

    // Listeners are removed through the stored views because the activity fields that pointed at
    // the same views were nulled above. Each reference is dropped only after its listener is gone.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
