/*
 * Finds ivPic by id under source and assigns it to the activity; unbind nulls that field once,
 * throwing on a second call.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ShowPICViewActivity_ViewBinding implements Unbinder {
  private ShowPICViewActivity target;

  public ShowPICViewActivity_ViewBinding(ShowPICViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPICViewActivity_ViewBinding(ShowPICViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPICViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
