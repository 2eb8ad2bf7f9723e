package com.prineren.essms.charts

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.prineren.essms.R

/**
 * The marker over a tapped bar: the bar's value, written as the axis writes it (1500 -> "1.5k").
 */
class BarMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    override fun refreshContent(entry: BarEntry) {
        findViewById<TextView>(R.id.marker_text).text = LargeValueFormatter().getFormattedValue(entry.y)
    }
}
