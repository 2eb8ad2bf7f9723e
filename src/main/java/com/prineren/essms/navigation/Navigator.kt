package com.prineren.essms.navigation

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.classList.studentList.StudentListActivity
import com.prineren.essms.modules.classList.studentList.StudentSearchActivity
import com.prineren.essms.modules.classactivity.ClassWorkListActivity

/**
 * Opens the screen of a segue, with the segue's extra under the extra's key. Screens that are not
 * in this project open nothing. Screens start for a result, so the opener can reload when they close.
 */
object Navigator {
    const val REQUEST_CODE = 1001

    fun navigateTo(segue: Segue, activity: Activity) {
        val intent = when (segue) {
            is Segue.Attachment -> attachmentIntent(activity, segue.extra.run {
                WebViewExtra(fileName, fileURL, isDownloadable, resourceType, name)
            })
            is Segue.WebView -> attachmentIntent(activity, segue.extra)
            is Segue.DownloadStorage -> Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            is Segue.Browser -> Intent(Intent.ACTION_VIEW, Uri.parse(segue.url))
            is Segue.StudentList -> Intent(activity, StudentListActivity::class.java).putExtra(StudentListExtra.extraKey, segue.extra)
            is Segue.StudentSearch -> Intent(activity, StudentSearchActivity::class.java)
            is Segue.ClassActivity -> Intent(activity, ClassWorkListActivity::class.java)
            else -> null
        } ?: return
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    private fun attachmentIntent(activity: Activity, extra: WebViewExtra) =
        Intent(activity, AttachmentViewActivity::class.java).putExtra(WebViewExtra.extraKey, extra)
}
