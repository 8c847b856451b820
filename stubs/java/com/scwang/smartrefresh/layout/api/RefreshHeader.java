/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): marks a view shown at the top while refreshing. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
