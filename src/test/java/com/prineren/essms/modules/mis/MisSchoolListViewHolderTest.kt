/*
 * A test that puts MisSchoolListViewHolder into a real RecyclerView through a one-delegate
 * BaseAdapter. It then checks card gradients, figure texts, progress bars and click reports. The
 * adapter registers the holder under CardConstants.MIS_ADAPTER and is fed four MisDashboardItems.
 * The list is measured and laid out by hand so that every row is bound before it is read.
 */
package com.prineren.essms.modules.mis

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.R
import com.prineren.essms.modules.mis.model.MisDashboardItems
import com.prineren.shared.constants.CardConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MisSchoolListViewHolderTest {
    @Test
    fun rowsShowTheirFiguresInGradientsByPositionAndReportTaps() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val taps = mutableListOf<Pair<Int, String>>()
        // Each tap is recorded as an id and name pair, so the assertion checks both what was
        // reported and how many times.
        val listener = object : MisSchoolListViewHolder.MisDashboardListListener {
            override fun onDashboardItemSelected(schoolId: Int, schoolName: String) {
                taps.add(schoolId to schoolName)
            }
        }
        val adapter = object : BaseAdapter() {
            // initDelegates() is called explicitly through apply, so the delegate is registered
            // before the adapter is attached.
            override fun initDelegates() {
                delegates[CardConstants.MIS_ADAPTER] = object : BaseDelegate() {
                    override fun onCreateViewHolder(parent: ViewGroup) = MisSchoolListViewHolder(parent, listener)
                }
            }
        }.apply { initDelegates() }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        // Four items, numbered 1 to 4 in their names and in the last field.
        adapter.updateData((1..4).map { MisDashboardItems("Branch $it", "40/50", "School $it", "900/1000", "950/1200", "3", "2", "1", it) })
        list.measure(0, 0)
        // The height of 4000 leaves room for all four rows. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.layout(0, 0, 320, 4000)
        val rows = (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Position 3 repeats position 0's pink, so the expected colours follow the row position in
        // a cycle of three.
        val gradients = listOf(R.color.pink_gradient_one, R.color.orange_gradient_one, R.color.blue_gradient_one, R.color.pink_gradient_one)
        assertEquals(gradients.map { ContextCompat.getColor(activity, it) }, rows.map {
            (it.findViewById<ViewGroup>(R.id.mis_dashboard_school_list_viewholder_card_view).background as GradientDrawable).colors!![0]
        })
        val first = rows[0]
        // The total-seats text shows the item's "950/1200" field unchanged.
        assertEquals("950/1200", first.findViewById<TextView>(R.id.mis_dashboard_school_viewholder_total_seats_text).text.toString())
        assertEquals("2", first.findViewById<TextView>(R.id.mis_dashboard_view_holder_registration_text).text.toString())
        val seats = first.findViewById<ProgressBar>(R.id.mis_dashboard_school_viewholder_totalSeat_progress)
        // "950/1200" is split into a progress of 950 and a maximum of 1200. The students bar
        // likewise uses "900/1000".
        assertEquals(950 to 1200, seats.progress to seats.max)
        val students = first.findViewById<ProgressBar>(R.id.mis_dashboard_school_view_holder_student_data_progress)
        assertEquals(900 to 1000, students.progress to students.max)
        rows[2].performClick()
        // The third row reports id 3, with the school and branch names joined by a space.
        assertEquals(listOf(3 to "School 3 Branch 3"), taps)
    }
}
