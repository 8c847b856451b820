/*
 * Connects fourteen views of a WorkerCerDetailsActivity layout to the activity's fields and clears
 * them again. The constructor looks up each view by id in the given root, or in the window's decor
 * view for the one-argument form, and throws if a view is missing or of another type. No click
 * listeners are set. unbind nulls every field and throws if it is called a second time.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WorkerCerDetailsActivity_ViewBinding implements Unbinder {
  private WorkerCerDetailsActivity target;

  public WorkerCerDetailsActivity_ViewBinding(WorkerCerDetailsActivity target) {
    // The content view must already be set, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCerDetailsActivity_ViewBinding(WorkerCerDetailsActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_subTime, "field 'tvSubTime'", TextView.class);
    target.tvCerTime = Utils.findRequiredViewAsType(source, R.id.tv_cerTime, "field 'tvCerTime'", TextView.class);
    target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    target.tvhousedate = Utils.findRequiredViewAsType(source, R.id.tv_housedate, "field 'tvhousedate'", TextView.class);
    target.ll_photo1 = Utils.findRequiredViewAsType(source, R.id.ll_photo1, "field 'll_photo1'", LinearLayout.class);
    target.ll_photo2 = Utils.findRequiredViewAsType(source, R.id.ll_photo2, "field 'll_photo2'", LinearLayout.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
    target.rlCerTime = Utils.findRequiredViewAsType(source, R.id.rl_cerTime, "field 'rlCerTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkerCerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call fail the null check above.
    this.target = null;

    target.tvAddress = null;
    target.tvName = null;
    target.tvCode = null;
    target.recycler = null;
    target.recycler2 = null;
    target.tvStatus = null;
    target.tvSubTime = null;
    target.tvCerTime = null;
    target.tvIdea = null;
    target.tvhousedate = null;
    target.ll_photo1 = null;
    target.ll_photo2 = null;
    target.rlRemark = null;
    target.rlCerTime = null;
  }
}
