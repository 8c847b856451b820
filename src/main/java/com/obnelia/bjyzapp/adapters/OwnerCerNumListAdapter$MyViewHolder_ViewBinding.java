/*
 * Attaches the two TextViews of an owner row to an OwnerCerNumListAdapter.MyViewHolder. The
 * constructor looks each one up by id, and unbind sets them back to null.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class OwnerCerNumListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OwnerCerNumListAdapter.MyViewHolder target;

  public OwnerCerNumListAdapter$MyViewHolder_ViewBinding(OwnerCerNumListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a bad row layout fails when the holder is built.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnerCerNumListAdapter.MyViewHolder target = this.target;
    // The first unbind call nulls target, so any later call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_idCard = null;
  }
}
