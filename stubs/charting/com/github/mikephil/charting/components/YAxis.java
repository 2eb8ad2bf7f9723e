// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.components;

/** A value axis, at the left or the right of the chart. */
public class YAxis extends AxisBase {
}
