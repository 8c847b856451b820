/*
 * Binds VotePreviewActivity's recycler view, submit button and vote count text to its fields, and
 * routes submit clicks to onViewClicked. The clicked view is passed along so the activity can
 * switch on its id. unbind nulls those fields, detaches the button listener and clears the target;
 * a second call throws.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.ParentRecylerView;

public class VotePreviewActivity_ViewBinding implements Unbinder {
  private VotePreviewActivity target;

  /**
   * Kept only so unbind can detach the listener it set on the submit button.
   */
  private View view7f0900bf;

  public VotePreviewActivity_ViewBinding(VotePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class makes the lookup throw, so the layout must contain all
   * three views.
   */
  public VotePreviewActivity_ViewBinding(final VotePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ParentRecylerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    VotePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.tv_voteNum = null;

    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
