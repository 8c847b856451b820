/*
 * A GridView that expands to show every row instead of scrolling, for nesting inside a scrolling
 * parent. Its height is measured as AT_MOST with a very large bound, like the expanding ListViews.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 适配子类滑动的gridview
 */

public class AdaptiveGridView extends GridView {


    public AdaptiveGridView(Context context) {
        super(context);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size below the two mode bits of a MeasureSpec, so the AT_MOST mode
        // is not corrupted.
        int size = Integer.MAX_VALUE >> 2;
        int expandSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec); // 此处修改为Atmost
    }
}
