/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): builds the footer every SmartRefreshLayout gets. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
