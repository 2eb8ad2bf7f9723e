/*
 * Checks how the student's homework detail header shows or hides its sections by binding one
 * holder twice, first with full data and then with empty data. The holder is built once per test
 * instance over a FrameLayout inside a Robolectric activity, so the second bind must also hide
 * what the first one showed. The description and the teacher's remark are shown through WebViews,
 * so their content is read back from each shadow's last loadDataWithBaseURL call.
 */
package com.prineren.essms.modules.academicContent.views

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentDetailHeaderItem
import com.prineren.shared.widgets.ESSMSRatingWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudentAcademicContentDetailHeaderViewHolderTest {
    private val holder = StudentAcademicContentDetailHeaderViewHolder(FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get()))

    /**
     * Only marks, rating, remarks and status vary between binds. The subject, title, teacher,
     * dates, HTML description and maximum marks of 10 stay fixed.
     */
    private fun bind(marks: Float, rating: Int, remarks: String, status: String?) = holder.bindView(
        StudentAcademicContentDetailHeaderItem("Mathematics", "Fractions", "Anita Verma", "14 Dec", "17 Dec", "<p>Solve 50% of #3</p>", 10, marks, rating, remarks, status)
    )

    private fun visibility(id: Int) = holder.itemView.findViewById<View>(id).visibility

    @Test
    fun marksRemarksAndStatusShowOnlyWhenGiven() {
        bind(8f, 4, "Good work", "Checked")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(R.id.student_academic_content_detail_marks_ll,
            R.id.student_academic_content_teacher_remarks_ll, R.id.student_academic_content_detail_header_marks_obtained_ll, R.id.academic_content_detail_status_txt).map(::visibility))
        // The Float 8f is shown through its default string, hence "8.0" rather than "8".
        assertEquals("8.0", holder.itemView.findViewById<TextView>(R.id.academic_content_detail_marks_obtained_tv).text)
        // The Int rating of 4 reaches the widget as the Float 4f.
        assertEquals(4f, holder.itemView.findViewById<ESSMSRatingWidget>(R.id.student_academic_content_detail_rating_widget).rating)
        assertEquals("10", holder.itemView.findViewById<TextView>(R.id.academic_content_detail_max_marks_tv).text)
        // The HTML reaches the page whole, "%" and "#" included.
        assertEquals(listOf("<p>Solve 50% of #3</p>", "Good work"), listOf(R.id.academic_content_detail_description_tv, R.id.student_academic_content_detail_teacher_remark_tv)
            .map { shadowOf(holder.itemView.findViewById<WebView>(it)).lastLoadDataWithBaseURL.data })

        // With zero marks, zero rating, an empty remark and a null status, the marks block stays
        // visible while the remarks, marks-obtained and status views turn GONE.
        bind(0f, 0, "", null)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), listOf(R.id.student_academic_content_detail_marks_ll,
            R.id.student_academic_content_teacher_remarks_ll, R.id.student_academic_content_detail_header_marks_obtained_ll, R.id.academic_content_detail_status_txt).map(::visibility))
    }
}
