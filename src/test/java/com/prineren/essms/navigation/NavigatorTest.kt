/*
 * Tests Navigator and Segue without the server. It checks which intent a segue starts from a plain
 * activity, and which segue a dashboard name maps to for the current user type. Intents are read
 * from the activity's shadow, so a segue that starts nothing leaves nextStartedActivity null.
 * getSegueFollowsTheUserType changes AppController's user type midway. The asserts before that
 * change cover the default user, and those after it cover staff.
 */
package com.prineren.essms.navigation

import android.app.Activity
import android.app.DownloadManager
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun attachmentOpensTheViewerWithItsExtra() {
        // AttachmentExtra's fields reach the viewer as a WebViewExtra in the same order: title,
        // url, downloadable flag, resource type and name.
        Navigator.navigateTo(Segue.Attachment(AttachmentExtra("Fee", "http://x/fee.pdf", isDownloadable = false, resourceType = "fee", name = "r1")), activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, intent.component!!.className)
        assertEquals(WebViewExtra("Fee", "http://x/fee.pdf", false, "fee", "r1"), intent.getParcelableExtra(WebViewExtra.extraKey))
        // DownloadStorage opens the system downloads list through DownloadManager's view action,
        // not an app screen.
        Navigator.navigateTo(Segue.DownloadStorage, activity)
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aSegueWithoutAScreenOpensNothing() {
        Navigator.navigateTo(Segue.Notice, activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun getSegueFollowsTheUserType() {
        assertTrue(Segue.getSegue("Exam") is Segue.ExamGrid)
        assertTrue(Segue.getSegue("Online Class") is Segue.StudentOnlineClass)
        AppController.get().userType = UserType.Staff
        assertTrue(Segue.getSegue("Exam") is Segue.UncheckedExams)
        assertTrue(Segue.getSegue("Attendance") is Segue.MarkAttendance)
        assertTrue(Segue.getSegue("Online Class") is Segue.OnlineClassSubjectList)
        // Homeworks maps to the academic content list, with the homework mode in its extra.
        assertEquals(AcademicContentMode.ACADEMIC_HOMEWORK, (Segue.getSegue("Homeworks") as Segue.AcademicContentList).extra.mode)
        // A name with no mapping gives null.
        assertNull(Segue.getSegue("Unknown"))
    }

    @Test
    fun noticeDetailNeedsItsPayload() {
        // Without a payload the notice detail segue is null; given JSON holding CircularID, that
        // value becomes the extra's id.
        assertNull(Segue.getSegue(Segue.NOTICE_DETAIL))
        assertEquals("77", (Segue.getSegue(Segue.NOTICE_DETAIL, "{\"CircularID\":\"77\"}") as Segue.NoticeDetail).extra.id)
        // Logout's extra marks the session as not expired.
        assertFalse(Segue.getSegue("Logout").let { it as Segue.Logout }.extra.isSessionExpired)
    }
}
