// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.components;

/** Whether the chart shows a description (this stand-in has no text to show). */
public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
