/*
 * Connects WYpayActivity's list and swipe layout fields to views found by id under a source view,
 * and clears them in unbind. The one-argument constructor searches the window's decor view.
 */
package com.obnelia.bjyzapp.ui.services;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.LoadListView;

public class WYpayActivity_ViewBinding implements Unbinder {
    private WYpayActivity target;

    @UiThread
    public WYpayActivity_ViewBinding(WYpayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WYpayActivity_ViewBinding(WYpayActivity target, View source) {
        this.target = target;

        // Both lookups throw when the id is absent or the view type differs.
        target.loadListView = Utils.findRequiredViewAsType(source, R.id.load_list_view, "field 'loadListView'", LoadListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WYpayActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadListView = null;
        target.swipeRefreshLayout = null;
    }
}
