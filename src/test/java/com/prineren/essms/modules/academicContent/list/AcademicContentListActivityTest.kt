/*
 * Opens the academic content list as the navigator would launch it and checks what a parent or
 * staff user sees from the test server's replies and which parameters each request carries. open()
 * turns a Segue into the intent a host activity starts, then settle() runs queued main-thread work
 * and waits for the loading dialog to close, which every row check depends on. Other tests drive
 * the view model directly to show how applied filters become request parameters and how a later
 * filter set is merged with the earlier one.
 */
package com.prineren.essms.modules.academicContent.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.essms.navigation.AcademicContentListExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.shared.states.DataFetchState
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AcademicContentListActivityTest : ServerTest() {
    private fun open(segue: Segue): AcademicContentListActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(segue, host)
        // The intent captured from the host is relaunched as the list activity, so the extra the
        // segue built is exactly what the activity reads.
        return Robolectric.buildActivity(AcademicContentListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            .also { settle() }
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The rows are read only after the dialog is gone, once the response has been shown.
        await { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun texts(activity: Activity, id: Int): List<String> {
        return activity.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows(2000)
            .map { it.findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun parentSeesTheStudentsHomeworkAndSearchesIt() {
        val activity = open(Segue.getSegue("Homeworks")!!)
        assertEquals(listOf("Fractions worksheet", "Poem recitation"), texts(activity, R.id.academic_content_student_item_title_tv))
        assertEquals(listOf("Submitted", "Not submitted"), texts(activity, R.id.academic_content_student_item_submitted_tv))
        val sent = server.received.last()
        // With the default session the request asks for homework of student 5001 in StudentFilter
        // mode.
        assertEquals(listOf("StudentFilter", "Homework", "5001"), listOf("OptMode", "Type", "StudentID").map { sent.param(it) })

        // A refresh fetches again, and the searches below run on the reloaded rows.
        activity.onRefresh()
        settle()
        val search = activity.findViewById<EditText>(R.id.search_bar_et)
        search.setText("MATH")
        assertEquals(listOf("Fractions worksheet"), texts(activity, R.id.academic_content_student_item_title_tv))
        // Neither "MATH" nor "302" appears in a title, so the search also matches other fields of
        // a row.
        search.setText("302")
        assertEquals(listOf("Poem recitation"), texts(activity, R.id.academic_content_student_item_title_tv))
        // Reset clears the search and both rows return.
        activity.findViewById<View>(R.id.search_bar_reset_btn).performClick()
        assertEquals(2, texts(activity, R.id.academic_content_student_item_title_tv).size)

        activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        activity.findViewById<View>(R.id.toolbar_right_btn).performClick()
        // For this parent, neither the row tap nor the toolbar button starts another activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun staffSeeTheirContentWithCounts() {
        AppController.get().apply {
            // Switches the shared session to a staff user, so the list asks for the teacher view.
            userId = "2001"
            userType = UserType.Staff
            authenticationId = "auth-2001"
        }
        val activity = open(Segue.AcademicContentList(AcademicContentListExtra(AcademicContentMode.ACADEMIC_ASSIGNMENT)))
        assertEquals("Assignment", activity.findViewById<TextView>(R.id.toolbar_title_tv).text)
        assertEquals(listOf("Plant growth project"), texts(activity, R.id.academic_content_teacher_item_title_tv))
        assertEquals(listOf("1 of 2 submitted"), texts(activity, R.id.academic_content_teacher_item_count_tv))
        // Staff requests use OptMode TeacherFilter, while the parent's used StudentFilter.
        assertEquals("TeacherFilter", server.received.last().param("OptMode"))
        activity.onRefresh()
        settle()
        assertEquals(listOf("Plant growth project"), texts(activity, R.id.academic_content_teacher_item_title_tv))
        // A separate view model sends the filtered request. Its state LiveData is discarded, so
        // the test waits on the server log instead.
        AcademicContentListViewModel(AcademicContentListExtra(AcademicContentMode.ACADEMIC_ASSIGNMENT))
            .onFiltersApplied(AppliedFilters(subjectId = "null", status = "Checked"), MutableLiveData())
        await { server.received.last().param("Status") == "Checked" }
        assertEquals(listOf("TeacherFilter", "Checked"), listOf("OptMode", "Status").map { server.received.last().param(it) })
    }

    @Test
    fun noContentShowsTheMessage() {
        // A student id with no content, so the list stays empty and the empty-state toast shows.
        AppController.get().studentId = "5009"
        val activity = open(Segue.getSegue("Assignments")!!)
        assertEquals("Regular Assignment will be posted & submitted here", ShadowToast.getTextOfLatestToast())
        assertEquals(0, texts(activity, R.id.academic_content_student_item_title_tv).size)
    }

    @Test
    fun appliedFiltersMergeIntoTheRequest() {
        val viewModel = AcademicContentListViewModel(AcademicContentListExtra(AcademicContentMode.ACADEMIC_HOMEWORK))
        val state = MutableLiveData<DataFetchState>()
        // day is sent as DateFilter and subjectId as SubjectID.
        viewModel.onFiltersApplied(AppliedFilters(day = "7", subjectId = "12"), state)
        await { server.received.size == 1 }
        assertEquals("7", server.received[0].param("DateFilter"))
        val later = AppliedFilters(subjectId = "null", fromDate = "01/12/2026", toDate = "31/12/2026",
            submissionFromDate = "05/12/2026", submissionToDate = "20/12/2026", status = "Checked")
        viewModel.onFiltersApplied(later, state)
        await { server.received.size == 2 }
        val sent = server.received[1]
        assertEquals(listOf("12", "-1", "01/12/2026", "31/12/2026", "05/12/2026", "20/12/2026", "Checked"),
            listOf("SubjectID", "DateFilter", "FromDate", "ToDate", "SubmissionFrom", "SubmissionTo", "Status").map { sent.param(it) })
        // The stored filters are the new set, with only the subject carried over from the earlier
        // one.
        assertEquals(later.copy(subjectId = "12"), viewModel.filtersExtra.appliedFilters)
    }
}
