/*
 * A ListView that expands to the full height of its rows and never handles touches itself. This
 * leaves scrolling to an enclosing container. Measuring works like the other adaptive lists, with
 * an AT_MOST height of a very large size.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 适配子类滑动的listview
 */

public class AdaptiveListView extends ListView {


    public AdaptiveListView(Context context) {
        super(context);
    }

    public AdaptiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Integer.MAX_VALUE >> 2;
        int expandSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec); // 此处修改为Atmost
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the list never scrolls or tracks touches.
        // Touches that no child takes go back to the parent.
        return false;
    }
}
