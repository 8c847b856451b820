/*
 * Converts dp and sp sizes to pixels. Also builds a two-part styled text in which each part gets
 * its own color and pixel size.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

/**
 * 尺寸换算和两段不同颜色、大小的文字
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static float dp2px(float dp) {
        // Uses the system display metrics, so no context is needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, int sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 14sp at scale 2.75 is 38.5,
        // which gives 39.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 两段文字，各自的颜色 (#RRGGBB) 和字号 (px)
     */
    public static Spanned colorString(String text1, String color1, String size1,
                                      String text2, String color2, String size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendPart(builder, text1, color1, size1);
        appendPart(builder, text2, color2, size2);
        return builder;
    }

    private static void appendPart(SpannableStringBuilder builder, String text, String color, String size) {
        // start is taken before appending, so the spans cover exactly this part.
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later, so the second
        // part does not take on the first part's style.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // size must be integer text such as "28", or parseInt throws NumberFormatException. A bad
        // color string makes parseColor throw IllegalArgumentException.
        builder.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
