/*
 * Connects JudgePropertyActivity to its layout: it sets the viewpager field and routes clicks on
 * both title-bar buttons to onViewClicked. unbind reverses this once, clearing the field, the
 * listeners and the stored views.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.obnelia.bjyzapp.R;

public class JudgePropertyActivity_ViewBinding implements Unbinder {
  private JudgePropertyActivity target;

  private View btnTitlebarLeftView;

  private View btnTitlebarRightView;

  /**
   * Without an explicit source, views are looked up from the activity window's decor view.
   */
  public JudgePropertyActivity_ViewBinding(JudgePropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgePropertyActivity_ViewBinding(final JudgePropertyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail immediately when the layout lacks the view, instead of leaving
    // viewpager null.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_titlebar_left, "method 'onViewClicked'");
    btnTitlebarLeftView = view;
    // Debouncing listeners drop rapid repeat clicks, so a double tap does not build the selection
    // or open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_titlebar_right, "method 'onViewClicked'");
    btnTitlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JudgePropertyActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    btnTitlebarLeftView.setOnClickListener(null);
    btnTitlebarLeftView = null;
    btnTitlebarRightView.setOnClickListener(null);
    btnTitlebarRightView = null;
  }
}
