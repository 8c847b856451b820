/*
 * Binds and releases the three views of a JudgePropertyChildAdapter.ViewHolder. The constructor
 * finds each view in source by id and assigns it, cast to its type, to the holder's field, and
 * unbind sets those fields back to null. Utils.findRequiredViewAsType throws, naming the field,
 * when a view is absent or of another type.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class JudgePropertyChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JudgePropertyChildAdapter.ViewHolder target;

  public JudgePropertyChildAdapter$ViewHolder_ViewBinding(JudgePropertyChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btn_sel = Utils.findRequiredViewAsType(source, R.id.btn_sel, "field 'btn_sel'", ImageView.class);
    target.ll_sel = Utils.findRequiredViewAsType(source, R.id.ll_sel, "field 'll_sel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgePropertyChildAdapter.ViewHolder target = this.target;
    // The first unbind clears the target reference, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btn_sel = null;
    target.ll_sel = null;
  }
}
