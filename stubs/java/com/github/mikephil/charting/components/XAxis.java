/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.components): the category axis (vertical in a horizontal bar chart). */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float granularity = 1f;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Smallest step between grid lines, in x units. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
