/*
 * Attaches an attachment row's file-name TextView to a ShowYWHDetailPDFAdapter.ViewHolder by id,
 * and clears it again in unbind.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ShowYWHDetailPDFAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowYWHDetailPDFAdapter.ViewHolder target;

  public ShowYWHDetailPDFAdapter$ViewHolder_ViewBinding(ShowYWHDetailPDFAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if tv_file is missing from the row or is not a TextView.
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowYWHDetailPDFAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFile = null;
  }
}
