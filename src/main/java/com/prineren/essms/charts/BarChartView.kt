/*
 * Shows fee-collection figures as a grouped bar chart inside an inflated layout. initBarChart must
 * run before setData, because setData uses the lateinit chart field. setData turns each key/values
 * pair of the item into one coloured data set and groups the sets so that each month gets one bar
 * per key. Each call clears the set list first, so new data replaces old data.
 */
package com.prineren.essms.charts

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.prineren.essms.R
import com.prineren.essms.modules.mis.model.MisFeeCollectionItem
import java.util.Random

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the layout's children here, so findViewById in
     * initBarChart searches them.
     */
    private val view: View = inflate(context, R.layout.barchart_view, this)

    /**
     * This list is filled again on each setData call, and its size drives barWidth.
     */
    private val barDataSetsList = ArrayList<BarDataSet>()

    private lateinit var barEntryList: ArrayList<BarEntry>
    private lateinit var barDataSet: BarDataSet
    private lateinit var barData: BarData
    private lateinit var myBarChart: BarChart

    /**
     * Spacing is in x-axis units, and the same values are passed to getGroupWidth and groupBars.
     */
    private val groupSpace = 0.08f
    private val barSpace = 0.03f
    /** Sized so that a group of bars, with its spaces, is one x unit wide whatever the number of sets. */
    private val barWidth get() = (1f - groupSpace) / barDataSetsList.size - barSpace

    fun initBarChart() {
        myBarChart = view.findViewById(R.id.barChart)
    }

    fun setData(beanData: MisFeeCollectionItem) {
        barDataSetsList.clear()
        // Key order sets the order of bars within each group and the order of legend entries.
        for ((key, values) in beanData.feeCollectionItem) {
            barEntryList = arrayListOf()
            // A key with no values still gets its own (empty) data set.
            barDataSet = BarDataSet(barEntryList, key)

            // The data set is rebuilt with a new random colour after each added entry
            for (i in values.indices) {
                // Before grouping, x is the index of the value within its list; for example,
                // values [10, 20] give entries (0, 10) and (1, 20).
                barEntryList.add(BarEntry(i.toFloat(), values.get(i).toDouble().toFloat()))
                barDataSet = BarDataSet(barEntryList, key)

                // nextInt(256) gives a channel from 0 to 255, and alpha 255 makes the bar opaque.
                // Only the colour from the last rebuild stays on the set.
                barDataSet.color = Color.argb(
                    255, Random().nextInt(256),
                    Random().nextInt(256),
                    Random().nextInt(256)
                )
            }

            barDataSetsList.add(barDataSet)

        }
        barData = BarData(barDataSetsList)
        myBarChart.data = barData
        myBarChart.animateXY(2000, 2000)

        myBarChart.xAxis.axisMinimum = 0f;
        myBarChart.xAxis.axisMaximum =
            0f + myBarChart.barData.getGroupWidth(groupSpace, barSpace) * beanData.months.size
        barData.setValueFormatter(LargeValueFormatter())
        barData.setDrawValues(true)
        // The bar width has to be set before groupBars, which uses it for layout. With n data
        // sets, a group is n*(barWidth+0.03)+0.08 = 1 wide; for example, 6 sets give bars about 0.12 wide.
        barData.barWidth = barWidth
        // Starting at 0 with groups one unit wide, the group for month i spans x from i to i+1.
        // That is why an axis maximum of months.size fits all groups.
        myBarChart.groupBars(0.0f, groupSpace, barSpace)

        val legend: Legend = myBarChart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.yOffset = 0f
        legend.xOffset = 0f
        legend.yEntrySpace = 0f
        legend.textSize = 8f
        legend.typeface = ResourcesCompat.getFont(context, R.font.medium_font)

        val xAxis = myBarChart.xAxis
        // Centred labels sit under the middle of each group rather than at its left edge.
        xAxis.centerAxisLabels = true
        // A granularity of 1 keeps labels to one per whole x step, which is one per group.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.axisMaximum = beanData.months.size.toFloat()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Each whole x index is mapped to the month name at that position in the list.
        xAxis.valueFormatter = IndexAxisValueFormatter(beanData.months)

        myBarChart.axisLeft.valueFormatter = LargeValueFormatter()
        val yl: YAxis = myBarChart.getAxisLeft()
        yl.typeface = ResourcesCompat.getFont(context, R.font.medium_font)
        yl.valueFormatter = LargeValueFormatter()
        // Fixing the minimum at zero starts the bars from the baseline.
        yl.axisMinimum = 0f
        myBarChart.setDrawGridBackground(true)
        myBarChart.description.isEnabled = false
        myBarChart.setDrawBorders(false)
        myBarChart.axisLeft.setEnabled(true)
        myBarChart.axisRight.setEnabled(false)
        myBarChart.axisRight.setDrawAxisLine(false)
        myBarChart.axisRight.setDrawGridLines(true)
        myBarChart.xAxis.setDrawGridLines(true)
        myBarChart.setDrawMarkers(true)
        myBarChart.setDrawValueAboveBar(true)
        myBarChart.xAxis.typeface = ResourcesCompat.getFont(context, R.font.medium_font)
        val mv = BarMarkerView(context, R.layout.marker_view)
        // The marker is attached to this chart before it is installed as the chart's marker.
        mv.setChartView(myBarChart)
        myBarChart.marker = mv


    }
}
