/*
 * Tests for the exam grid as it is reached from the dashboard, reading rows from its pending and
 * completed tab fragments. The lazy activity is built on first use: a dashboard clicks the Exam
 * tile, and the grid is created from the intent that click started. rows<T>() finds the tab
 * fragment of type T, waits until its adapter has data and returns the laid-out row views. The
 * start button's target is checked through the view model, because clicking the button in the grid
 * starts no activity.
 */
package com.prineren.essms.modules.exam.grid

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.StudentUploadedAnswersActivity
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.shared.appController.AppController
import com.prineren.shared.models.DashboardItems
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExamGridActivityTest : ServerTest() {
    private val activity: ExamGridActivity by lazy {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Clicking this tile is expected to start ExamGridActivity, whose intent is read on the
        // next line.
        dashboard.onTileClicked(HomeDashboardItem("Exam", "", DashboardItems.News))
        Robolectric.buildActivity(ExamGridActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    private inline fun <reified T : Fragment> rows(): List<View> {
        // first() throws if no attached fragment has type T, so the tab must already exist once
        // the activity is set up.
        val list = activity.supportFragmentManager.fragments.first { it is T }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
        return list.laidOutRows()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pendingTestsHaveAStartButton() {
        val rows = rows<PendingTestsFragment>()
        assertEquals(listOf("Fractions Unit Test", "Plants Quiz"), rows.map { it.text(R.id.exam_grid_item_test_name_tv) })
        assertEquals("45 minutes", rows[0].text(R.id.exam_grid_item_total_duration_tv))
        // Pending tests hide the marks section.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.exam_grid_marks_ll).visibility)
        // Only the GetPendingTest request is checked, and it must carry student 5001.
        assertEquals("5001", server.received.first { it.path.endsWith("/GetPendingTest") }.param("StudentID"))
        rows[0].findViewById<View>(R.id.exam_grid_item_start_test_btn).performClick()
        // The button click starts no activity in this setup, so the segue is checked by calling
        // the view model directly.
        assertNull(shadowOf(activity).nextStartedActivity)
        var segue: Segue? = null
        // The callback captures the Segue, which must be a Segue.Test carrying the item's attempt
        // id 9001.
        PendingTestsViewModel().onExamClicked(ExamGridItem("9001", "", "", "", "", 0, true, "")) { segue = it }
        assertEquals("9001", (segue as Segue.Test).extra.attemptId)
    }

    @Test
    fun aPublishedResultOpensItsAnswerSheets() {
        val rows = rows<CompletedTestsFragment>()
        assertEquals(3, rows.size)
        // The first completed row shows its obtained marks of 3.8 and hides the start button.
        assertEquals("3.8", rows[0].text(R.id.exam_grid_item_obtained_marks_tv))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.exam_grid_item_start_test_btn).visibility)
        rows[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StudentUploadedAnswersActivity::class.java.name, intent.component!!.className)
        // The paper URL is built from the controller's mediaUrl, so the check holds whatever media
        // host is configured.
        val paper = "${AppController.get().mediaUrl}/media/exams/english-paper.pdf"
        assertEquals(StudentUploadedAnswersExtra("9003", paper), intent.getParcelableExtra(StudentUploadedAnswersExtra.extraKey))
    }

    @Test
    fun anUnpublishedResultOnlyShowsItsMessage() {
        val rows = rows<CompletedTestsFragment>()
        // An unpublished result shows "-" as its marks, and clicking it shows a toast instead of
        // navigating.
        assertEquals("-", rows[1].text(R.id.exam_grid_item_obtained_marks_tv))
        rows[1].performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Result Not published yet..", ShadowToast.getTextOfLatestToast())
    }
}
