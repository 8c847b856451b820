/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.data): a labelled series of bars drawn in one colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private final String label;
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    @Override
    public List<BarEntry> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        // Every bar gets this one fixed colour, whereas MPAndroidChart returns the first entry of
        // the set's colour list, which setColor can change.
        return Color.rgb(64, 137, 230);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }
}
