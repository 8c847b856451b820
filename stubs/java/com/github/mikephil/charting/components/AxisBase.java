/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.components): settings shared by the x and y axes. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Extends nothing here; MPAndroidChart's AxisBase extends ComponentBase.
 */
public abstract class AxisBase {

    private Typeface typeface;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
