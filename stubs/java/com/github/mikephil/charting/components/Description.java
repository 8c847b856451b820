/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.components): the chart's description label; this stand-in has no label text, so it only keeps the switch. */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
