/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): marks a view shown at the bottom while loading more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
