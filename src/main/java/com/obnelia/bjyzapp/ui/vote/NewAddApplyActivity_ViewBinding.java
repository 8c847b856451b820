/*
 * Binds the views of NewAddApplyActivity into its fields and makes four of them clickable. Each
 * click calls the activity's onClick(View) with the clicked view, so its switch can branch on the
 * id. The constructor looks up each view by id in the root. unbind nulls the fields and removes
 * the four listeners, using the one View stored per clickable id for that purpose. unbind throws
 * if called a second time.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class NewAddApplyActivity_ViewBinding implements Unbinder {
  private NewAddApplyActivity target;

  private View view7f0901db;

  private View view7f0901dd;

  private View view7f0900b7;

  private View view7f090070;

  /**
   * Uses the decor view as the root, so setContentView must have run first.
   */
  public NewAddApplyActivity_ViewBinding(NewAddApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddApplyActivity_ViewBinding(final NewAddApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tvEventName'", TextView.class);
    // A missing required view makes the lookup fail here rather than later at first use.
    view = Utils.findRequiredView(source, R.id.rl_eventName, "field 'rlEventName' and method 'onClick'");
    target.rlEventName = Utils.castView(view, R.id.rl_eventName, "field 'rlEventName'", RelativeLayout.class);
    view7f0901db = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled one, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_projectName, "field 'rlProjectName' and method 'onClick'");
    target.rlProjectName = Utils.castView(view, R.id.rl_projectName, "field 'rlProjectName'", RelativeLayout.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_projectName, "field 'etProjectName'", TextView.class);
    target.etEventDetails = Utils.findRequiredViewAsType(source, R.id.et_eventDetails, "field 'etEventDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090070 = view;
    // btn_add is wired to the same onClick(View) as the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_con has no click handler and is bound only as a field.
    target.ll_con = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'll_con'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAddApplyActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.rlEventName = null;
    target.rlProjectName = null;
    target.etTitle = null;
    target.etProjectName = null;
    target.etEventDetails = null;
    target.btnSubmit = null;
    target.btnAdd = null;
    target.ll_con = null;

    // The listeners are removed so that the views no longer hold this binding's callbacks.
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
