/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.data): the bar series of a chart with their shared bar width and value text style. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 9f;
    private Typeface valueTypeface;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the x and y ranges after the values changed. */
    public void notifyDataChanged() {
        boolean first = true;
        for (IBarDataSet set : dataSets) {
            for (BarEntry e : set.getValues()) {
                if (first) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    first = false;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        // With no entries all four bounds become 0 here, whereas MPAndroidChart leaves the
        // minimums at Float.MAX_VALUE and the maximums at -Float.MAX_VALUE.
        if (first) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    /** Bar thickness in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Value label size in dp. */
    public void setValueTextSize(float size) {
        // Only stored here; MPAndroidChart also sets this size on each data set.
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
