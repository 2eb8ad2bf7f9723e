// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.formatter;

/** Turns a value (or an axis position) into the text shown for it. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
