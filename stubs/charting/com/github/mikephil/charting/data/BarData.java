// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** The series of a chart, the width of a bar (in x units) and how values over bars show. */
public class BarData {
    public final List<BarDataSet> dataSets;
    public float barWidth = 0.85f;
    public ValueFormatter valueFormatter;
    public boolean drawValues = true;

    public BarData(List<BarDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    /** The width of one group of bars, one bar of each series side by side. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }
}
