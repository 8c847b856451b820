package com.obnelia.bjyzapp.defined;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.obnelia.bjyzapp.R;

/**
 * 上拉加载更多的listview：滑到底部停下时显示底部的"正在加载"并回调OnLoadListener.onLoad，
 * 数据回来后调用loadComplete隐藏
 */

public class MsgPageListView extends ListView implements AbsListView.OnScrollListener {

    private View footer;
    private int totalItemCount;
    private int lastVisibleItem;
    // 正在加载时不再重复回调
    private boolean isLoading;
    private OnLoadListener onLoadListener;

    public MsgPageListView(Context context) {
        super(context);
        initView(context);
    }

    public MsgPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgPageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.footer_load_list, null);
        footer = view.findViewById(R.id.ll_load_footer);
        footer.setVisibility(View.GONE);
        addFooterView(view, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer row counts in totalItemCount, so this fires once the footer row is in view.
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading) {
                isLoading = true;
                footer.setVisibility(View.VISIBLE);
                if (onLoadListener != null) {
                    onLoadListener.onLoad();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * 加载完成：隐藏底部布局，允许下一次加载
     */
    public void loadComplete() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
