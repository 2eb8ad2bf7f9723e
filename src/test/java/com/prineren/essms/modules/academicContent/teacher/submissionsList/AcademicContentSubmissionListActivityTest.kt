/*
 * Drives the teacher's homework submission list against the test server, signed in as staff user
 * 2001. Setup builds a one-row extra and lets Navigator start the screen from a plain host
 * activity. It then builds the real screen from the intent that host recorded, so the extras
 * travel the same way they do in the app. Rows are read as "name: status" strings, so one equality
 * check covers both columns. Each test idles the main looper and waits for the latest dialog to
 * close before it trusts the reloaded list or the server's recorded requests.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.essms.modules.academicContent.AcademicContentStatus
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels
import com.prineren.essms.modules.academicContent.views.AcademicContentStatusDialog
import com.prineren.essms.navigation.AcademicContentSubmissionListExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AcademicContentSubmissionListActivityTest : ServerTest() {
    private lateinit var activity: AcademicContentSubmissionListActivity

    @Before
    fun open() {
        AppController.get().apply {
            userId = "2001"
            userType = UserType.Staff
            authenticationId = "auth-2001"
        }
        // This is the only row the screen starts with. Its record id 9002 is what the status save
        // must send back, and its "Pending" status is what the dialog must preselect.
        val diya = AcademicContentSubmissionModels(0f, 0, 9002, 301, "", 5002, "Diya Patel", "", "No", "5", "A", "5 A", "General", "Pending")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.AcademicContentSubmissionList(AcademicContentSubmissionListExtra("301", AcademicContentMode.ACADEMIC_HOMEWORK, listOf(diya))), host)
        // nextStartedActivity is the intent Navigator.navigateTo asked the host to start, so the
        // screen gets exactly the extras a real navigation would give it.
        activity = Robolectric.buildActivity(AcademicContentSubmissionListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun rows(): List<String> {
        return activity.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows(2000).map {
            it.findViewById<TextView>(R.id.academic_content_submission_item_name_tv).text.toString() + ": " +
                it.findViewById<TextView>(R.id.academic_content_submission_item_status_btn).text
        }
    }

    @Test
    fun aStatusChangeShowsInTheReloadedList() {
        assertEquals(listOf("Diya Patel: Pending"), rows())
        // Tapping the status button of the first laid-out row opens the status dialog for Diya.
        activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0)
            .findViewById<View>(R.id.academic_content_submission_item_status_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AcademicContentStatusDialog
        val spinner = dialog.findViewById<Spinner>(R.id.academic_content_status_spinner)
        assertEquals(AcademicContentStatus.getList().indexOf("Pending"), spinner.selectedItemPosition)
        // The listener is called directly with the "Checked" index, the same call a user's pick
        // would make, so no spinner popup is needed.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, AcademicContentStatus.getList().indexOf("Checked"), 0)
        dialog.findViewById<View>(R.id.academic_content_status_save_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A closed latest dialog marks the end of the save and the reload that follows it.
        await { !ShadowDialog.getLatestDialog().isShowing }
        // The reload replaces the one-row extra with the server's three students, so Diya's row
        // now comes from the server and shows the saved status.
        assertEquals(listOf("Aarav Sharma: Checked", "Diya Patel: Checked", "Kabir Singh: Pending"), rows())
        // The first recorded request is the save, and it carries Diya's record id and the new
        // status.
        assertEquals(listOf("9002", "Checked"), listOf("AcdRecordID", "Status").map { server.received[0].param(it) })
    }

    @Test
    fun searchAndResetOverTheReloadedList() {
        // onRefresh asks the server for the submissions of record 301, the id passed in the extra.
        activity.onRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("301", server.received.last().param("AcdRecordID"))
        val search = activity.findViewById<EditText>(R.id.search_bar_et)
        search.setText("Kabir")
        assertEquals(listOf("Kabir Singh: Pending"), rows())
        // 5001 appears in no name, so a match here shows that the search also looks at a number
        // held by the row.
        search.setText("5001")
        assertEquals(listOf("Aarav Sharma: Checked"), rows())
        activity.findViewById<View>(R.id.search_bar_reset_btn).performClick()
        // Reset brings back all three reloaded rows, not the single row of the extra.
        assertEquals(3, rows().size)
    }
}
