/*
 * Binds NoticesActivity's recycler view and refresh layout by id and clears both on unbind.
 * Binding with only the activity searches from its window's decor view. unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.obnelia.bjyzapp.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanxuwen.MyRecyclerview.MyRecyclerView;
import com.obnelia.bjyzapp.R;

public class NoticesActivity_ViewBinding implements Unbinder {
  private NoticesActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public NoticesActivity_ViewBinding(NoticesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticesActivity_ViewBinding(NoticesActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", MyRecyclerView.class);
    target.srCon = Utils.findRequiredViewAsType(source, R.id.sr_con, "field 'srCon'", SmartRefreshLayout.class);
  }

  /**
   * Clears the activity's two fields and the stored target; a second call finds target null and
   * throws.
   */
  @Override
  public void unbind() {
    NoticesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.srCon = null;
  }
}
