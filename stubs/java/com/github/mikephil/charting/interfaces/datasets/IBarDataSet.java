/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.interfaces.datasets): a labelled series of bars. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    List<BarEntry> getValues();

    String getLabel();

    int getColor();

    boolean isDrawIconsEnabled();
}
