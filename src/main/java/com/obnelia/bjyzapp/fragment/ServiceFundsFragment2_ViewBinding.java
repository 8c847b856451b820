/*
 * Binds the recyclerView field of ServiceFundsFragment2 to its layout view and fails at bind time
 * if the id is missing or the view is not a RecyclerView. unbind clears the field and throws if
 * called twice.
 */
package com.obnelia.bjyzapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ServiceFundsFragment2_ViewBinding implements Unbinder {
  private ServiceFundsFragment2 target;

  public ServiceFundsFragment2_ViewBinding(ServiceFundsFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceFundsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
