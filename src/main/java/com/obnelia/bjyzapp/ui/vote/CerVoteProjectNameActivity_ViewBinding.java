/*
 * Binds the views of CerVoteProjectNameActivity into its fields and routes clicks on btn_next to
 * its onClick(). The constructor looks up each view by id in the given root. unbind clears those
 * fields and the click listener, and it may be called only once.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class CerVoteProjectNameActivity_ViewBinding implements Unbinder {
  private CerVoteProjectNameActivity target;

  private View view7f09016b;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CerVoteProjectNameActivity_ViewBinding(CerVoteProjectNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CerVoteProjectNameActivity_ViewBinding(final CerVoteProjectNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the btnNext field and the click handler. The view is kept so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CerVoteProjectNameActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnNext = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
