/*
 * Assigns the tv_position view of a row to the tvEvent field of WXAllFreePopWinAdapter.ViewHolder,
 * failing with the field name if it is missing or not a TextView. unbind clears the field and may
 * run only once.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WXAllFreePopWinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WXAllFreePopWinAdapter.ViewHolder target;

  public WXAllFreePopWinAdapter$ViewHolder_ViewBinding(WXAllFreePopWinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    WXAllFreePopWinAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
  }
}
