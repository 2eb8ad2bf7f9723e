/*
 * Checks that the dashboard lists 37 tiles and what each of four tiles starts when tapped, with no
 * server involved. tap scrolls to each position in turn, lays the list out and compares the tile
 * title. It then clicks the first match and returns the intent the activity recorded, or null when
 * nothing was started.
 */
package com.prineren.essms.modules.dashboard

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.exam.dateSheet.ExamDateSheetListActivity
import com.prineren.essms.navigation.WebViewExtra
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    private val list = activity.findViewById<RecyclerView>(R.id.recyclerview)

    private fun tap(title: String): Intent? {
        // first throws if no tile carries the title, which fails the test.
        val position = (0 until list.adapter!!.itemCount).first {
            // Scrolling before layout makes that position's holder exist even far down the 37
            // tiles.
            list.scrollToPosition(it)
            list.measure(0, 0)
            list.layout(0, 0, 320, 470)
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.dashboard_tile_title)?.text == title
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tilesOpenTheirScreens() {
        assertEquals(37, list.adapter!!.itemCount)
        val gps = tap("GPS Tracking")!!
        assertEquals(AttachmentViewActivity::class.java.name, gps.component!!.className)
        assertEquals("GPS Tracking", gps.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!.toolbarTitle)
        // Transport Request leaves the app with an ACTION_VIEW intent rather than opening one of
        // its screens.
        assertEquals(Intent.ACTION_VIEW, tap("Transport Request")!!.action)
        assertEquals(ExamDateSheetListActivity::class.java.name, tap("Exam Schedule")!!.component!!.className)
        // Notice starts no activity, so tap returns null.
        assertNull(tap("Notice"))
    }
}
