/*
 * Binds the activity's RecyclerView and refresh layout by id and nulls them again on unbind. One
 * constructor takes only the activity and uses its window's decor view as the lookup root. unbind
 * works once per binding.
 */
package com.obnelia.bjyzapp.ui.aaiterate.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the decor view so the lookup covers the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.srCon = Utils.findRequiredViewAsType(source, R.id.sr_con, "field 'srCon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.srCon = null;
  }
}
