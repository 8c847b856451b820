/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): the refresh layout as its listeners and header creators see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the load-more state. */
    RefreshLayout finishLoadmore();

    /** Turns pulling up for more on or off. */
    RefreshLayout setEnableLoadmore(boolean enable);

    /** Colour resources: [0] header/footer background, [1] their text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
