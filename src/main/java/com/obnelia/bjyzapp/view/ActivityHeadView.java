/*
 * A LinearLayout used as a page header that also acts as its own View.OnClickListener. The
 * Component enum names its slots: side images, two buttons on each side, the title and two tabs.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 通用头部View
 */
public class ActivityHeadView extends LinearLayout implements View.OnClickListener {

    public enum Component {
        LEFT_IMAGE, RIGHT_IMAGE, LEFT_FIRST, LEFT_SECOND, RIGHT_FIRST, RIGHT_SECOND, TITLE, TAB_LEFT, TAB_RIGHT
    }

    public ActivityHeadView(Context context) {
        super(context);
    }

    public ActivityHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {

    }

}
