/*
 * Binds and releases the icon and name views of a MainGridViewAdapter.ViewHolder. The constructor
 * looks each view up by id in source and assigns it to the holder. unbind clears both fields and
 * throws if the bindings were already cleared.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class MainGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainGridViewAdapter.ViewHolder target;

  public MainGridViewAdapter$ViewHolder_ViewBinding(MainGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIconType = Utils.findRequiredViewAsType(source, R.id.iv_iconType, "field 'ivIconType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainGridViewAdapter.ViewHolder target = this.target;
    // The reference is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconType = null;
    target.tvName = null;
  }
}
