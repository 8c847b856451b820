/*
 * Reads the screen width in pixels and converts dp to whole pixels.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;

/**
 * 屏幕宽度和 dp 换算 (图片网格的列宽)
 */
public class OtherUtils {

    /**
     * 屏幕宽度 px
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.625 is 26.25, which gives 26.
        return (int) (dp * scale + 0.5f);
    }
}
