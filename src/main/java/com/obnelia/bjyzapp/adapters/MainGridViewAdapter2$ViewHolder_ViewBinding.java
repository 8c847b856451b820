/*
 * Binds and releases the icon and name views of a MainGridViewAdapter2.ViewHolder. Each view is
 * found by id in source and assigned to the holder. unbind nulls both fields and throws
 * IllegalStateException when called again.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class MainGridViewAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MainGridViewAdapter2.ViewHolder target;

  public MainGridViewAdapter2$ViewHolder_ViewBinding(MainGridViewAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIconType = Utils.findRequiredViewAsType(source, R.id.iv_iconType, "field 'ivIconType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainGridViewAdapter2.ViewHolder target = this.target;
    // The first unbind clears the target reference, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconType = null;
    target.tvName = null;
  }
}
