/*
 * Connects MaintenanceFundsActivity's view fields to its layout and sends clicks on its two tab
 * headers to the activity's onClick. The two header views are also kept here, so unbind can clear
 * the activity's fields and then detach both listeners. A second unbind throws.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class MaintenanceFundsActivity_ViewBinding implements Unbinder {
  private MaintenanceFundsActivity target;

  /**
   * Kept only so unbind can find these two views and remove their listeners.
   */
  private View rlGeneralView;
  private View rlWorryView;

  public MaintenanceFundsActivity_ViewBinding(MaintenanceFundsActivity target) {
    // The decor view is the search root, so the activity's layout must already be set. The
    // activity calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceFundsActivity_ViewBinding(final MaintenanceFundsActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_general, "field 'rlGeneral' and method 'onClick'");
    target.rlGeneral = Utils.castView(view, R.id.rl_general, "field 'rlGeneral'", RelativeLayout.class);
    rlGeneralView = view;
    // Drops a click that arrives while an earlier one is still being handled, so switching tabs
    // with a double tap does not run onClick twice.
    rlGeneralView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorry = Utils.findRequiredViewAsType(source, R.id.tv_worry, "field 'tvWorry'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_worry, "field 'rlWorry' and method 'onClick'");
    target.rlWorry = Utils.castView(view, R.id.rl_worry, "field 'rlWorry'", RelativeLayout.class);
    rlWorryView = view;
    rlWorryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHomeOwner = Utils.findRequiredViewAsType(source, R.id.ll_homeOwner, "field 'llHomeOwner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceFundsActivity target = this.target;
    // Fails on a repeated call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvGeneral = null;
    target.tvLine1 = null;
    target.rlGeneral = null;
    target.tvWorry = null;
    target.tvLine2 = null;
    target.rlWorry = null;
    target.llHomeOwner = null;

    // The listeners capture the activity, so removing them lets the header views stop referring to
    // it.
    rlGeneralView.setOnClickListener(null);
    rlGeneralView = null;
    rlWorryView.setOnClickListener(null);
    rlWorryView = null;
  }
}
