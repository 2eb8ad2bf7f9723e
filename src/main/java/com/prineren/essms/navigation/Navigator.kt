/*
 * Turns each Segue into an Intent in one when expression and starts it from the given activity.
 * Most branches target an activity of this app and attach the segue's extra under that extra
 * type's key. DownloadStorage and Browser build implicit intents for the system downloads view and
 * for a URL. Attachment and WebView both go through attachmentIntent, so the attachment viewer
 * receives a WebViewExtra in either case.
 */
package com.prineren.essms.navigation

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.academicContent.list.AcademicContentListActivity
import com.prineren.essms.modules.academicContent.teacher.submissionsList.AcademicContentSubmissionListActivity
import com.prineren.essms.modules.changePassword.ChangePasswordActivity
import com.prineren.essms.modules.classList.studentList.StudentListActivity
import com.prineren.essms.modules.classList.studentList.StudentSearchActivity
import com.prineren.essms.modules.classactivity.ClassWorkListActivity
import com.prineren.essms.modules.diary.list.DiaryListActivity
import com.prineren.essms.modules.exam.dateSheet.ExamDateSheetListActivity
import com.prineren.essms.modules.exam.grid.ExamGridActivity
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.StudentUploadedAnswersActivity
import com.prineren.essms.modules.groupChat.ChatDetailActivity
import com.prineren.essms.modules.groupChat.GroupChatActivity
import com.prineren.essms.modules.healthRecord.HealthRecordActivity
import com.prineren.essms.modules.onlineClasses.student.StudentOnlineClassActivity
import com.prineren.essms.modules.onlineClasses.teacher.onlineClasses.TeacherOnlineClassesListActivity
import com.prineren.essms.modules.profile.ProfileActivity
import com.prineren.essms.modules.reportCard.ReportCardActivity
import com.prineren.essms.modules.taskManagement.TaskManagementActivity
import com.prineren.essms.modules.taskManagement.add.AddTaskActivity

/**
 * Opens the screen of a segue, with the segue's extra under the extra's key. Screens that are not
 * in this project open nothing. Screens start for a result, so the opener can reload when they close.
 */
object Navigator {
    /**
     * Every start made by navigateTo uses this one code, so an opener's result handler cannot tell
     * from the code alone which screen returned.
     */
    const val REQUEST_CODE = 1001

    fun navigateTo(segue: Segue, activity: Activity) {
        // Most branches put the whole extra object under its own type's key. GroupChatDetail
        // instead sends only its extra's id, under NoticeDetailExtra's key, so the chat detail
        // screen finds a plain id rather than an extra object there.
        val intent = when (segue) {
            is Segue.Attachment -> attachmentIntent(activity, segue.extra.run {
                // Copies the attachment fields into a WebViewExtra positionally, in the order
                // fileName, fileURL, isDownloadable, resourceType, name. Reordering these
                // arguments would shift values into the wrong fields.
                WebViewExtra(fileName, fileURL, isDownloadable, resourceType, name)
            })
            is Segue.WebView -> attachmentIntent(activity, segue.extra)
            is Segue.DownloadStorage -> Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            is Segue.Browser -> Intent(Intent.ACTION_VIEW, Uri.parse(segue.url))
            is Segue.GroupChat -> Intent(activity, GroupChatActivity::class.java)
            is Segue.GroupChatDetail -> Intent(activity, ChatDetailActivity::class.java).putExtra(NoticeDetailExtra.extraKey, segue.extra.id)
            is Segue.TaskManagement -> Intent(activity, TaskManagementActivity::class.java)
            is Segue.AddTask -> Intent(activity, AddTaskActivity::class.java)
            is Segue.ExamGrid -> Intent(activity, ExamGridActivity::class.java)
            is Segue.StudentUploadedAnswers -> Intent(activity, StudentUploadedAnswersActivity::class.java).putExtra(StudentUploadedAnswersExtra.extraKey, segue.extra)
            is Segue.ExamSchedule -> Intent(activity, ExamDateSheetListActivity::class.java)
            is Segue.ReportCard -> Intent(activity, ReportCardActivity::class.java)
            is Segue.HealthRecord -> Intent(activity, HealthRecordActivity::class.java)
            is Segue.Profile -> Intent(activity, ProfileActivity::class.java)
            is Segue.ChangePassword -> Intent(activity, ChangePasswordActivity::class.java)
            is Segue.AcademicContentList -> Intent(activity, AcademicContentListActivity::class.java)
                .putExtra(AcademicContentListExtra.extraKey, segue.extra)
            is Segue.AcademicContentSubmissionList -> Intent(activity, AcademicContentSubmissionListActivity::class.java)
                .putExtra(AcademicContentSubmissionListExtra.extraKey, segue.extra)
            is Segue.StudentList -> Intent(activity, StudentListActivity::class.java).putExtra(StudentListExtra.extraKey, segue.extra)
            is Segue.StudentSearch -> Intent(activity, StudentSearchActivity::class.java)
            is Segue.ClassActivity -> Intent(activity, ClassWorkListActivity::class.java)
            is Segue.Diary -> Intent(activity, DiaryListActivity::class.java)
            is Segue.StudentOnlineClass -> Intent(activity, StudentOnlineClassActivity::class.java)
            is Segue.OnlineClassSubjectDetail -> Intent(activity, TeacherOnlineClassesListActivity::class.java)
                .putExtra(TeacherOnlineClassesListExtra.extraKey, segue.extra)
            else -> null
        } ?: return
        // The result of the started screen comes back to this activity's onActivityResult with
        // REQUEST_CODE. An implicit intent that no installed app can handle makes this call throw
        // ActivityNotFoundException.
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Shared by Attachment and WebView, so both open AttachmentViewActivity with the WebViewExtra
     * under WebViewExtra.extraKey.
     */
    private fun attachmentIntent(activity: Activity, extra: WebViewExtra) =
        Intent(activity, AttachmentViewActivity::class.java).putExtra(WebViewExtra.extraKey, extra)
}
