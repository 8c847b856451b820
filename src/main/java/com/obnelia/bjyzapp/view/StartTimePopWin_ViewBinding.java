/*
 * Connects the four clickable views of a StartTimePopWin layout to its onClick through debounced
 * listeners. It keeps references to those views only so that unbind can detach the listeners
 * later. Build it once per source view and call unbind once when the popup is torn down; a second
 * call throws.
 */
package com.obnelia.bjyzapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class StartTimePopWin_ViewBinding implements Unbinder {
  private StartTimePopWin target;

  private View rlStartTime2;

  private View rlEndTime;

  private View tvCancelTime;

  private View tvConfirmTime;

  public StartTimePopWin_ViewBinding(StartTimePopWin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the 'onClick' method, if this id is missing from the source
    // view. A layout change that drops any of these ids therefore breaks construction.
    view = Utils.findRequiredView(source, R.id.rl_startTime2, "method 'onClick'");
    rlStartTime2 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endTime, "method 'onClick'");
    rlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelTime, "method 'onClick'");
    tvCancelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmTime, "method 'onClick'");
    tvConfirmTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener frees the anonymous listeners, which hold a reference to the target.
    rlStartTime2.setOnClickListener(null);
    rlStartTime2 = null;
    rlEndTime.setOnClickListener(null);
    rlEndTime = null;
    tvCancelTime.setOnClickListener(null);
    tvCancelTime = null;
    tvConfirmTime.setOnClickListener(null);
    tvConfirmTime = null;
  }
}
