/*
 * Links the complaint-order screen's fields to its layout views and sends clicks on the two tab
 * headers to onViewClicked. The constructor looks up each required view and casts it to its
 * field's type, then attaches a debouncing click listener to both tab containers. It keeps the
 * target and both clickable views so that unbind can later clear the fields and remove the
 * listeners; unbind can run only once.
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

public class MyComplaintOrderActivity_ViewBinding implements Unbinder {
  private MyComplaintOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view7f090596;

  private View view7f090593;

  public MyComplaintOrderActivity_ViewBinding(MyComplaintOrderActivity target) {
    // Uses the activity window's decor view as the root in which all the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MyComplaintOrderActivity_ViewBinding(final MyComplaintOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoDo = Utils.findRequiredViewAsType(source, R.id.tvNoDo, "field 'tvNoDo'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    // This view holds a field and a click handler, so it is found as a plain View first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.rlNoDo, "field 'rlNoDo' and method 'onViewClicked'");
    target.rlNoDo = Utils.castView(view, R.id.rlNoDo, "field 'rlNoDo'", RelativeLayout.class);
    view7f090593 = view;
    // Repeated taps within the debounce window are ignored; otherwise the click goes to
    // onViewClicked, which uses the view id to tell the tabs apart.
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
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyComplaintOrderActivity target = this.target;
    // A second call fails, because the target was set to null by the first one.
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

    // Removing the listeners breaks the link from these views back to the activity.
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
  }
}
