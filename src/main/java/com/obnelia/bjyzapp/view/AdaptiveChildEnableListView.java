/*
 * A ListView that grows to the full height of its items instead of scrolling, so it can sit inside
 * another scrolling container. onMeasure swaps the height spec for AT_MOST with a very large size,
 * so every row is measured.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随内容展开的listview
 */
public class AdaptiveChildEnableListView extends ListView {


    public AdaptiveChildEnableListView(Context context) {
        super(context);
    }

    public AdaptiveChildEnableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveChildEnableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits. Shifting right by 2 leaves the size
        // within the remaining 30 bits, which Integer.MAX_VALUE itself would overflow.
        int size = Integer.MAX_VALUE >> 2;
        int expandSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec); // 此处修改为Atmost
    }
}
