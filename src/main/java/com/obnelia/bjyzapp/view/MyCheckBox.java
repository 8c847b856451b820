package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

/**
 * 只用于显示选中状态的CheckBox：状态由setChecked设置，点击事件交给所在的条目处理
 */

public class MyCheckBox extends CheckBox {

    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never consumes a touch, so a tap on the box does not toggle it and falls through to the row.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
