/*
 * Wires WorkerCerListActivity's two view fields to the views with matching ids under a root view.
 * When no root is given, the root is the activity's decor view. unbind clears both fields, and a
 * second call throws.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class WorkerCerListActivity_ViewBinding implements Unbinder {
  private WorkerCerListActivity target;

  public WorkerCerListActivity_ViewBinding(WorkerCerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCerListActivity_ViewBinding(WorkerCerListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_con, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkerCerListActivity target = this.target;
    // A second unbind call is rejected because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
