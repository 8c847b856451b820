/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.components): a value axis (horizontal in a horizontal bar chart). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private Float axisMinimum;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** The set minimum, or null when the data decides. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
