/*
 * Binds the single tvEvent field of a WXRoglePopWinAdapter.ViewHolder to the view with id
 * tv_position; unbind clears it again and throws if called a second time.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WXRoglePopWinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WXRoglePopWinAdapter.ViewHolder target;

  public WXRoglePopWinAdapter$ViewHolder_ViewBinding(WXRoglePopWinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    WXRoglePopWinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
  }
}
