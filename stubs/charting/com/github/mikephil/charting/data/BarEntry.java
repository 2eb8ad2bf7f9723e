// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.data;

/** One bar: its x position (an index) and its value. */
public class BarEntry {
    public final float x;
    public final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
