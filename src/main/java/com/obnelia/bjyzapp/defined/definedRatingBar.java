/*
 * Draws a row of five platform star drawables in a horizontal LinearLayout. init builds the images
 * once in every constructor, and setStarNum only swaps their drawables.
 */
package com.obnelia.bjyzapp.defined;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 只用于显示的星级评分条：一排5颗星，setStarNum设置点亮的颗数
 */

public class definedRatingBar extends LinearLayout {

    private static final String TAG = "definedRatingBar";
    // 星星总数
    private static final int STAR_COUNT = 5;
    /**
     * Filled by init, which every constructor calls, so setStarNum never meets a null slot.
     */
    private ImageView[] stars = new ImageView[STAR_COUNT];
    /**
     * Keeps the value exactly as passed, without clamping, so TEST may log 7 while five stars
     * show.
     */
    private int starNum;

    public definedRatingBar(Context context) {
        super(context);
        init(context);
    }

    public definedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public definedRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.star_off);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            stars[i] = star;
        }
    }

    /**
     * 点亮前starNum颗星，其余显示为空星；超过5按5颗显示
     */
    public void setStarNum(int starNum) {
        this.starNum = starNum;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Example: 3 lights indices 0 to 2 and leaves 3 and 4 off. A value of 0 or any
            // negative value leaves all five off.
            stars[i].setImageResource(i < starNum ? android.R.drawable.star_on
                    : android.R.drawable.star_off);
        }
    }

    /**
     * 调试输出当前点亮的星数
     */
    public void TEST() {
        Log.d(TAG, "starNum=" + starNum);
    }
}
