/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore): describes a load-more footer layout and its loading / failed / end parts. */
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    /** Footer layout. */
    protected abstract int getLayoutId();

    /** Id of the part shown while more items load. */
    protected abstract int getLoadingViewId();

    /** Id of the part shown when loading failed. */
    protected abstract int getLoadFailViewId();

    /** Id of the part shown when there is nothing more. */
    protected abstract int getLoadEndViewId();
}
