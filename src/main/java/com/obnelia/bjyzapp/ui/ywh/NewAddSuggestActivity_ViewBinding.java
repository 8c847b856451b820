/*
 * Connects a NewAddSuggestActivity to its layout. The constructor finds nine views by id and
 * assigns them to the activity's fields. It wires four of them to the activity's onClick through
 * DebouncingOnClickListener: the back icon, the event-name row, the submit button and the add
 * button. References to those four clickable views are kept here so unbind can detach their
 * listeners after nulling the activity fields. unbind runs once after construction, and a second
 * call throws IllegalStateException.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class NewAddSuggestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to mark the bindings as already cleared.
   */
  private NewAddSuggestActivity target;

  /**
   * Only clickable views are held here. The plain text and input views need no cleanup beyond
   * nulling the activity field.
   */
  private View view7f0901b4;

  private View view7f090313;

  private View view7f0900bf;

  private View view7f0900ab;

  public NewAddSuggestActivity_ViewBinding(NewAddSuggestActivity target) {
    // Searches from the decor view, so setContentView must have set the layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddSuggestActivity_ViewBinding(final NewAddSuggestActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tvEventName'", TextView.class);
    // The row is cast to RelativeLayout, and castView throws if the id resolves to a view of
    // another type.
    view = Utils.findRequiredView(source, R.id.rl_eventName, "field 'rlEventName' and method 'onClick'");
    target.rlEventName = Utils.castView(view, R.id.rl_eventName, "field 'rlEventName'", RelativeLayout.class);
    view7f090313 = view;
    // Each listener captures target and passes on the clicked view, so onClick can switch on its
    // id.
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
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last. onCreate sets its text only after ButterKnife.bind returns, so the field is
    // filled by then.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAddSuggestActivity target = this.target;
    // The target is copied to a local before this.target is nulled, so the field clearing below
    // still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEventName = null;
    target.rlEventName = null;
    target.etTitle = null;
    target.etProjectName = null;
    target.etEventDetails = null;
    target.btnSubmit = null;
    target.btnAdd = null;
    target.tvTitle = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
