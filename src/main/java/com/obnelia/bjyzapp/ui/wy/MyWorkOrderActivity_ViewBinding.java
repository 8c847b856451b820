/*
 * Wires a work-order screen's views to fields of the given MyWorkOrderActivity by looking each one
 * up by id in the source view tree, and fails if any required view is absent or of the wrong type.
 * Two relative layouts also get debounced click listeners that both forward the clicked view to
 * target.onViewClicked, so that method must tell them apart by id. unbind reverses all of this and
 * may be called only once per binding.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class MyWorkOrderActivity_ViewBinding implements Unbinder {
  private MyWorkOrderActivity target;

  private View view7f0902fc;

  private View view7f0902f9;

  public MyWorkOrderActivity_ViewBinding(MyWorkOrderActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkOrderActivity_ViewBinding(final MyWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoDo = Utils.findRequiredViewAsType(source, R.id.tvNoDo, "field 'tvNoDo'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    // The view is found once and then cast, so the same reference is stored for the listener and
    // for removing it in unbind.
    view = Utils.findRequiredView(source, R.id.rlNoDo, "field 'rlNoDo' and method 'onViewClicked'");
    target.rlNoDo = Utils.castView(view, R.id.rlNoDo, "field 'rlNoDo'", RelativeLayout.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHadDo = Utils.findRequiredViewAsType(source, R.id.tvHadDo, "field 'tvHadDo'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHadDo, "field 'rlHadDo' and method 'onViewClicked'");
    target.rlHadDo = Utils.castView(view, R.id.rlHadDo, "field 'rlHadDo'", RelativeLayout.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkOrderActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNoDo = null;
    target.tvLine1 = null;
    target.rlNoDo = null;
    target.tvHadDo = null;
    target.tvLine2 = null;
    target.rlHadDo = null;

    // Listeners are removed so the views no longer point back to the activity after unbinding.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
