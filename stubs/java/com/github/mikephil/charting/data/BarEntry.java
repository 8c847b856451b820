/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.data): one bar: position x, value y and an optional icon. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    private final Drawable icon;

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y);
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }
}
