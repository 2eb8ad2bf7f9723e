/*
 * Tests for the student answer-sheet screen, opened through Navigator with a
 * StudentUploadedAnswersExtra that holds an attempt id and a question-paper URL. open() captures
 * the intent started by navigation and builds the activity from it. tab<T>() gives the view of the
 * tab fragment of type T, and rows() waits for that tab's list to fill before returning its
 * laid-out rows. The tests cover opening answer files and the paper in the viewer, the
 * per-question marks with their total, and the messages shown when neither is available.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.answerSheets.StudentUploadedAnswersSheetsFragment
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers.StudentQuestionWiseAnswersFragment
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.shared.appController.AppController
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StudentUploadedAnswersActivityTest : ServerTest() {
    /**
     * This is a getter, so the URL is read from the controller each time rather than fixed when
     * the test object is built.
     */
    private val media get() = "${AppController.get().mediaUrl}/media"

    private fun open(extra: StudentUploadedAnswersExtra): StudentUploadedAnswersActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.StudentUploadedAnswers(extra), opener)
        // Navigator is expected to have started exactly the intent that the screen is then built
        // from, extras included.
        val intent: Intent = shadowOf(opener).nextStartedActivity
        return Robolectric.buildActivity(StudentUploadedAnswersActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T : Fragment> StudentUploadedAnswersActivity.tab(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    private fun rows(tab: View): List<View> {
        val list = tab.findViewById<RecyclerView>(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
        return list.laidOutRows()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun answerSheetsOpenInTheViewer() {
        // Attempt 9003 is expected to have two answer files, named after the attempt and numbered
        // 1 and 2.
        val activity = open(StudentUploadedAnswersExtra("9003", "$media/exams/english-paper.pdf"))
        val tab = activity.tab<StudentUploadedAnswersSheetsFragment>()
        val rows = rows(tab)
        assertEquals(listOf("9003-1.png", "9003-2.png"), rows.map { it.text(R.id.photo_item_name_tv) })
        // Tapping the second file opens AttachmentViewActivity, with a WebViewExtra whose url
        // points at that file under media/answers.
        rows[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, intent.component!!.className)
        assertEquals("$media/answers/9003-2.png", intent.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!.url)
        // The question-paper button opens the viewer with the same URL that was passed in the
        // extra.
        tab.findViewById<View>(R.id.answer_sheets_question_paper_btn).performClick()
        assertEquals("$media/exams/english-paper.pdf",
            shadowOf(activity).nextStartedActivity.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!.url)
    }

    @Test
    fun questionWiseMarksEndWithTheirTotals() {
        // An empty paper URL is enough here, because only the question-wise tab is read.
        val activity = open(StudentUploadedAnswersExtra("9003", ""))
        // Each row is turned into its question, maximum and obtained text, so whole rows can be
        // compared.
        val rows = rows(activity.tab<StudentQuestionWiseAnswersFragment>()).map {
            listOf(it.text(R.id.question_wise_question_tv), it.text(R.id.question_wise_max_marks_tv), it.text(R.id.question_wise_obtained_marks_tv))
        }
        assertEquals(listOf("Question 1", "4.0", "3.5"), rows[0])
        // The last row is the total: 10.0 maximum and 3.8 obtained.
        assertEquals(listOf("Total", "10.0", "3.8"), rows.last())
        // Four rows means three question rows followed by the total row.
        assertEquals(4, rows.size)
    }

    @Test
    fun noAnswerFilesNorMarksShowTheirMessages() {
        // The files come as no list at all, and the attempt is not yet published.
        server.route("/api/QuizManagement/StudentAnswerFiles") { emptyMap<String, Any>() }
        val activity = open(StudentUploadedAnswersExtra("9004", ""))
        // The two tabs load independently, so the order of their toasts isn't fixed. The test
        // waits for both and checks each one with showedToast, not with the latest toast.
        await { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.showedToast("No Answer Files..."))
        assertTrue(ShadowToast.showedToast("No Question Wise Marks..."))
        // With an empty paper URL, the question-paper button stays hidden.
        assertEquals(View.GONE, activity.tab<StudentUploadedAnswersSheetsFragment>().findViewById<View>(R.id.answer_sheets_question_paper_btn).visibility)
    }
}
