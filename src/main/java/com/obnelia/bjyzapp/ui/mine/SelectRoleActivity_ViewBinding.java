/*
 * Binds the three role rows of a SelectRoleActivity to its fields and sends their clicks to the
 * activity's single onClick, then undoes both on unbind. The constructor finds each row by id
 * under source, casts it to RelativeLayout, stores it on the activity and in a field here, and
 * attaches a debouncing click listener. unbind clears the activity fields, detaches the listeners
 * and drops the kept views. unbind works once per binding; a second call throws.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  /**
   * Kept here so unbind can still reach each row to detach its listener after the activity's
   * fields are nulled.
   */
  private View view7f090338;

  private View view7f09033a;

  private View view7f090339;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the lookups below throw.
   */
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_yezhu, "field 'rlYezhu' and method 'onClick'");
    target.rlYezhu = Utils.castView(view, R.id.rl_yezhu, "field 'rlYezhu'", RelativeLayout.class);
    view7f090338 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows call the same onClick, so the activity must tell them apart by the
        // clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuhu, "field 'rlZhuhu' and method 'onClick'");
    target.rlZhuhu = Utils.castView(view, R.id.rl_zhuhu, "field 'rlZhuhu'", RelativeLayout.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youke, "field 'rlYouke' and method 'onClick'");
    target.rlYouke = Utils.castView(view, R.id.rl_youke, "field 'rlYouke'", RelativeLayout.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field marks this binding as cleared, so a repeated unbind
    // hits the throw below.
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlYezhu = null;
    target.rlZhuhu = null;
    target.rlYouke = null;

    // Each anonymous listener captures target, so removing them stops the rows from holding the
    // activity.
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
  }
}
