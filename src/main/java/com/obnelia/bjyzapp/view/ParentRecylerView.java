package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 外层RecyclerView：条目里嵌套列表时，竖直方向的拖动由外层自己处理
 */

public class ParentRecylerView extends RecyclerView {

    private final int touchSlop;
    private float downY;

    public ParentRecylerView(Context context) {
        this(context, null);
    }

    public ParentRecylerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecylerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes the gesture over once the finger has moved vertically past the touch slop, so a child
     * list inside a row cannot keep the drag for itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getY() - downY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
