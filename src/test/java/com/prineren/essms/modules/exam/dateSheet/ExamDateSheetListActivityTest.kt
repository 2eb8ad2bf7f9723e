/*
 * Robolectric tests on top of ServerTest that open the exam schedule screen through Navigator, the
 * same way the app does, and check either its list or its toast. open() starts a throwaway
 * Activity, navigates with Segue.ExamSchedule, and builds the schedule activity from the intent
 * that was captured. It then returns the screen's RecyclerView, and each test waits for the
 * asynchronous load before asserting.
 */
package com.prineren.essms.modules.exam.dateSheet

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExamDateSheetListActivityTest : ServerTest() {
    private fun open(): RecyclerView {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.ExamSchedule, opener)
        return Robolectric.buildActivity(ExamDateSheetListActivity::class.java, shadowOf(opener).nextStartedActivity)
            .setup().get().findViewById(R.id.recyclerview)
    }

    @Test
    fun theStudentsClassScheduleIsListed() {
        val list = open()
        // The schedule loads asynchronously, so the test polls until the adapter holds rows.
        await { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("English", "Mathematics", "Science"),
            list.laidOutRows(2000).map { it.findViewById<TextView>(R.id.date_sheet_subject_tv).text.toString() })
        // The latest request must carry the student id 5001, the id used when no test overrides
        // it.
        assertEquals("5001", server.received.last().param("StudentID"))
    }

    @Test
    fun noScheduleShowsTheViewModelsMessage() {
        // Changing the controller's student id before opening makes the request for student 5003,
        // who is expected to have no schedule.
        AppController.get().studentId = "5003"
        val list = open()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Examination Schedule will be available as and when applicable", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
    }
}
