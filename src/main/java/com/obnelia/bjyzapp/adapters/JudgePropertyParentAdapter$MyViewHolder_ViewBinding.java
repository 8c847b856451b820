/*
 * Binds and releases the title text view and the nested option ListView of a
 * JudgePropertyParentAdapter.MyViewHolder. The constructor looks each view up in source by id and
 * assigns it to the holder. unbind nulls both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class JudgePropertyParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JudgePropertyParentAdapter.MyViewHolder target;

  public JudgePropertyParentAdapter$MyViewHolder_ViewBinding(JudgePropertyParentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvPropertyChild = Utils.findRequiredViewAsType(source, R.id.lv_property_child, "field 'lvPropertyChild'", ListView.class);
  }

  @Override
  public void unbind() {
    JudgePropertyParentAdapter.MyViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so only that call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvPropertyChild = null;
  }
}
