/*
 * ButterKnife binder for WYRepairActivity. Its constructor looks up each view by id in the given
 * root, assigns the view to the activity's fields, and attaches debouncing click listeners that
 * send taps on rl_timePick, btn_submit and btn_titlebar_right to onViewClicked. unbind reverses
 * this by clearing the fields and detaching the listeners. It can run only once.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WYRepairActivity_ViewBinding implements Unbinder {
  private WYRepairActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f090330;

  private View view7f0900bf;

  private View view7f0900c5;

  public WYRepairActivity_ViewBinding(WYRepairActivity target) {
    // Without a root view, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public WYRepairActivity_ViewBinding(final WYRepairActivity target, View source) {
    this.target = target;

    View view;
    target.etRepairDesp = Utils.findRequiredViewAsType(source, R.id.et_repair_desp, "field 'etRepairDesp'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, with the description text used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.rl_timePick, "field 'rlTimePick' and method 'onViewClicked'");
    target.rlTimePick = Utils.castView(view, R.id.rl_timePick, "field 'rlTimePick'", RelativeLayout.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar button gets only a click listener; it is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.btn_titlebar_right, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WYRepairActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRepairDesp = null;
    target.tvTextNum = null;
    target.gridview = null;
    target.tvPhoneNum = null;
    target.tvTime = null;
    target.rlTimePick = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.btn_submit = null;

    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
