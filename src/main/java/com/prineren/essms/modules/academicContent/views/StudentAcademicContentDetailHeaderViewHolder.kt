/*
 * Binds a StudentAcademicContentDetailHeaderItem into the header row of a student's academic
 * content detail. The description and the teacher's remarks are HTML shown in WebViews, and the
 * other fields are set as plain text. The marks block is shown or hidden by a client-wide setting,
 * and the remarks and marks-obtained blocks are hidden when the item has no feedback.
 */
package com.prineren.essms.modules.academicContent.views

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.common.ClientConstants
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentDetailHeaderItem
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.makeGone
import com.prineren.shared.utils.makeVisible
import com.prineren.shared.widgets.ESSMSRatingWidget
import kotlinx.android.synthetic.main.student_academic_content_detail_header_item_layout.view.*

class StudentAcademicContentDetailHeaderViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent.inflate(R.layout.student_academic_content_detail_header_item_layout)) {
    override fun bindView(item: RecyclerViewListItem) {
        // Throws ClassCastException if any other item type is bound to this holder.
        val headerItem = item as StudentAcademicContentDetailHeaderItem
        // Both WebViews are set up again on every bind, before their HTML is loaded; JavaScript is
        // enabled, so scripts in the loaded HTML run.
        itemView.academic_content_detail_description_tv.webChromeClient = WebChromeClient()
        itemView.academic_content_detail_description_tv.webViewClient = WebViewClient()
        itemView.academic_content_detail_description_tv.settings.pluginState =
            WebSettings.PluginState.ON
        // Assigned right after ON, so the plugin state that stays in effect is ON_DEMAND.
        itemView.academic_content_detail_description_tv.settings.pluginState =
            WebSettings.PluginState.ON_DEMAND
        itemView.academic_content_detail_description_tv.settings.javaScriptEnabled = true


        itemView.student_academic_content_detail_teacher_remark_tv.webChromeClient = WebChromeClient()
        itemView.student_academic_content_detail_teacher_remark_tv.webViewClient = WebViewClient()
        itemView.student_academic_content_detail_teacher_remark_tv.settings.pluginState =
            WebSettings.PluginState.ON
        itemView.student_academic_content_detail_teacher_remark_tv.settings.pluginState =
            WebSettings.PluginState.ON_DEMAND
        itemView.student_academic_content_detail_teacher_remark_tv.settings.javaScriptEnabled =
            true
        itemView.academic_content_detail_subject_name_text.text = headerItem.subject
        itemView.academic_content_detail_title_tv.text = headerItem.title
        itemView.academic_content_detail_referred_by_tv.text = headerItem.referredBy
        itemView.academic_content_detail_submission_date_tv.text = headerItem.submissionDate
        // With a base URL the HTML is taken as it is, so "%" and "#" in it are plain text.
        itemView.academic_content_detail_description_tv.loadDataWithBaseURL(
            null,
            headerItem.detail,
            "text/html",
            "utf-8",
            null
        )
        itemView.academic_content_detail_active_from_tv.text = headerItem.activeFrom
        itemView.academic_content_detail_max_marks_tv.text = headerItem.maximumMarks.toString()
        // The status line takes no space at all when the item has no status.
        itemView.academic_content_detail_status_txt.visibility =
            if (headerItem.status != null) View.VISIBLE else View.GONE
        itemView.academic_content_detail_status_txt.text = headerItem.status

        // Depends only on the client setting, never on the item's own values.
        if (ClientConstants.isMarkRequiredInAcademicContent()) {
            itemView.student_academic_content_detail_marks_ll.makeVisible()
        } else {
            itemView.student_academic_content_detail_marks_ll.makeGone()
        }
        // Both blocks are hidden only when all three values are empty: rating 0, remarks exactly
        // "" and marks 0.0f. A rating of 3 with empty remarks shows both blocks, and the remark
        // WebView then loads "".
        if (headerItem.ratingObtained == 0 && headerItem.teacherRemarks == "" && headerItem.marksObtained == 0.0f) {
            itemView.student_academic_content_teacher_remarks_ll.makeGone()
            itemView.student_academic_content_detail_header_marks_obtained_ll.makeGone()
        } else {
            itemView.student_academic_content_teacher_remarks_ll.makeVisible()
            itemView.student_academic_content_detail_header_marks_obtained_ll.makeVisible()

            // Remarks are loaded only in this branch, so when the blocks are hidden their views
            // are not cleared.
            itemView.student_academic_content_detail_teacher_remark_tv.loadDataWithBaseURL(
                null,
                headerItem.teacherRemarks,
                "text/html",
                "utf-8",
                null
            )
            // Float text: 7.5f shows "7.5" and 10f shows "10.0".
            itemView.academic_content_detail_marks_obtained_tv.text =
                headerItem.marksObtained.toString()
            // The widget is built again from ratingObtained on every bind that has feedback.
            itemView.student_academic_content_detail_rating_widget.initialize(
                ESSMSRatingWidget.AppRatingConfig(headerItem.ratingObtained, false),
                null
            )

        }
    }
}
