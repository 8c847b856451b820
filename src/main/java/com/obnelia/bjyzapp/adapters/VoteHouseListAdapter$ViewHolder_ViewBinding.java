/*
 * Fills the holder's tvEvent field with the row's TextView found by id tv_position, and unbind
 * nulls that field so the holder drops the view. ButterKnife.bind on the holder uses this class.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteHouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteHouseListAdapter.ViewHolder target;

  public VoteHouseListAdapter$ViewHolder_ViewBinding(VoteHouseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteHouseListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
  }
}
