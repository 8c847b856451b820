/*
 * Finds the three row views of VoteResultChildAdapter.ViewHolder by id in the inflated row and
 * stores them in the holder's fields. A missing view or a view of the wrong type fails with a
 * message naming the field. unbind nulls the fields and may run only once.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteResultChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteResultChildAdapter.ViewHolder target;

  public VoteResultChildAdapter$ViewHolder_ViewBinding(VoteResultChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoteResultChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call is detected as a repeat.
    this.target = null;

    target.tvName = null;
    target.tvSel = null;
    target.rl_item = null;
  }
}
