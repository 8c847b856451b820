/*
 * A TextView that centres its text: each of its three constructors calls
 * setGravity(Gravity.CENTER) after the superclass constructor, so this overrides any gravity set
 * in the layout XML or style.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字居中显示的TextView
 */

public class CenterTextView extends TextView {

    public CenterTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }
}
