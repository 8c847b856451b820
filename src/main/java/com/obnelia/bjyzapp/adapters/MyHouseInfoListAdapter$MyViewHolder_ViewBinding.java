/*
 * Wires the six view fields of a MyHouseInfoListAdapter.MyViewHolder to the child views of one
 * inflated item_my_house row, and clears them again on unbind. The constructor looks up each id in
 * the given source view and casts it to the field's type. unbind sets every field back to null and
 * forgets the holder, so only the first unbind succeeds.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyCheckBox;

public class MyHouseInfoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyHouseInfoListAdapter.MyViewHolder target;

  @UiThread
  public MyHouseInfoListAdapter$MyViewHolder_ViewBinding(MyHouseInfoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named type,
    // and the quoted field name goes into that error message.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_projectAddress, "field 'tvProjectAddress'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.cbSelProject = Utils.findRequiredViewAsType(source, R.id.cb_sel_project, "field 'cbSelProject'", MyCheckBox.class);
    target.rlMyHouse = Utils.findRequiredViewAsType(source, R.id.rl_myHouse, "field 'rlMyHouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseInfoListAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvIdentity = null;
    target.tvStatus = null;
    target.cbSelProject = null;
    target.rlMyHouse = null;
  }
}
