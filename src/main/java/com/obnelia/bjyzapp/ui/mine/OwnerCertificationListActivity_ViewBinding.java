/*
 * ButterKnife binding for OwnerCertificationListActivity: the constructor finds each required view
 * by id in the source view and stores it in the matching activity field, and unbind clears those
 * fields again.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanxuwen.MyRecyclerview.MyRecyclerView;
import com.obnelia.bjyzapp.R;

public class OwnerCertificationListActivity_ViewBinding implements Unbinder {
  private OwnerCertificationListActivity target;

  public OwnerCertificationListActivity_ViewBinding(OwnerCertificationListActivity target) {
    // With no explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerCertificationListActivity_ViewBinding(OwnerCertificationListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when a view is
    // missing or has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'recyclerview'", MyRecyclerView.class);
    target.rlViewCer = Utils.findRequiredViewAsType(source, R.id.rlViewCer, "field 'rlViewCer'", RecyclerView.class);
    target.rlDot = Utils.findRequiredViewAsType(source, R.id.rlDot, "field 'rlDot'", RecyclerView.class);
    target.rl_perInfo = Utils.findRequiredViewAsType(source, R.id.rl_perInfo, "field 'rl_perInfo'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnerCertificationListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rlViewCer = null;
    target.rlDot = null;
    target.rl_perInfo = null;
    target.btn_next = null;
  }
}
