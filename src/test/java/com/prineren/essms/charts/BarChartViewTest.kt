/*
 * Builds the bar chart widget in a Robolectric activity, feeds it fee collection data twice, then
 * inspects the chart's data. Each payment mode becomes one labelled data set, entries are placed
 * by month position, x labels come from the month list, and the marker shortens amounts.
 */
package com.prineren.essms.charts

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.prineren.essms.R
import com.prineren.essms.modules.mis.model.MisFeeCollectionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarChartViewTest {
    @Test
    fun eachModeOfPaymentIsABarSetOverTheMonths() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = BarChartView(activity)
        activity.setContentView(view)
        view.initBarChart()
        // This smaller first load is followed by a larger one. The assertions then show that the
        // second setData replaces the data rather than adding to it, since Cash ends with two
        // entries, not three.
        view.setData(MisFeeCollectionItem(hashMapOf("Cash" to mutableListOf("100"), "Card" to mutableListOf("50")), mutableListOf("01-Mon"), ""))
        view.setData(
            MisFeeCollectionItem(
                hashMapOf("Cash" to mutableListOf("1500", "700"), "Card" to mutableListOf("50", "20"), "Cheque" to mutableListOf()),
                mutableListOf("01-Mon", "02-Tue"), ""
            )
        )
        val chart = view.findViewById<BarChart>(R.id.barChart)
        val sets = chart.data.dataSets.associate { set -> set.label to set.entries.map { it.x to it.y } }
        assertEquals(3, chart.data.dataSets.size)
        // Each string amount becomes an entry at x equal to its index, so Cash 1500 lands at x 0
        // and 700 at x 1. The empty Cheque list still yields a labelled set with no entries.
        assertEquals(mapOf("Cash" to listOf(0f to 1500f, 1f to 700f), "Card" to listOf(0f to 50f, 1f to 20f), "Cheque" to emptyList<Pair<Float, Float>>()), sets)
        // A group of bars is one unit wide, so each month's bars sit under its label.
        assertEquals(1f, chart.barData.getGroupWidth(0.08f, 0.03f), 1e-5f)
        assertEquals(listOf("01-Mon", "02-Tue"), listOf(0f, 1f).map { chart.xAxis.valueFormatter.getFormattedValue(it) })
        // Two months give an axis maximum of 2, one unit for each group starting at 0.
        assertEquals(2f, chart.xAxis.axisMaximum)
        val marker = chart.marker as BarMarkerView
        marker.refreshContent(BarEntry(0f, 1500f))
        assertEquals("1.5k", marker.findViewById<TextView>(R.id.marker_text).text.toString())
    }
}
