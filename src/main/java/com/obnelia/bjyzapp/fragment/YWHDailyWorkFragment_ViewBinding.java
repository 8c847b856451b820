/*
 * Binds YWHDailyWorkFragment's list and refresh layout from source by id, and throws if either
 * view is missing or has the wrong type. unbind nulls both fields; the fragment's callbacks test
 * refreshLayout for null to tell whether the view is gone.
 */
package com.obnelia.bjyzapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class YWHDailyWorkFragment_ViewBinding implements Unbinder {
    private YWHDailyWorkFragment target;

    public YWHDailyWorkFragment_ViewBinding(YWHDailyWorkFragment target, View source) {
        this.target = target;

        target.lv_dailyWork = Utils.findRequiredViewAsType(source, R.id.lv_dailyWork, "field 'lv_dailyWork'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YWHDailyWorkFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_dailyWork = null;
        target.refreshLayout = null;
    }
}
