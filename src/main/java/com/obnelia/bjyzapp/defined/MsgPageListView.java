/*
 * Gives LoadListView an OnLoadListener-style name. The interface adds nothing to ILoadListener,
 * and the setter only forwards to setILoadListener, so both paths register the same single
 * listener.
 */
package com.obnelia.bjyzapp.defined;

import android.content.Context;
import android.util.AttributeSet;

import com.obnelia.bjyzapp.view.LoadListView;

/**
 * 上拉加载更多的listview：与LoadListView相同，滑到底部停下时显示底部的"正在加载"并回调OnLoadListener.onLoad，
 * 数据回来后调用loadComplete隐藏
 */

public class MsgPageListView extends LoadListView {

    public MsgPageListView(Context context) {
        super(context);
    }

    public MsgPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgPageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes only the subtype, so a plain ILoadListener must go through setILoadListener.
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        setILoadListener(onLoadListener);
    }

    public interface OnLoadListener extends ILoadListener {
    }
}
