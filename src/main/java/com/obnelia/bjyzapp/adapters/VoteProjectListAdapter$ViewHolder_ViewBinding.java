/*
 * Binds the holder's tvEvent field to the row's TextView with id tv_position, and unbind nulls it.
 * Calling unbind twice throws, because the first call clears the target reference.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteProjectListAdapter.ViewHolder target;

  public VoteProjectListAdapter$ViewHolder_ViewBinding(VoteProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteProjectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
  }
}
