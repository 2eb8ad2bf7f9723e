/*
 * Starts the attachment viewer with a WebViewExtra in its intent and checks how the URL picks the
 * display. Images load into the photo view, paths containing pdf open through an embedded document
 * viewer URL with spaces encoded, and other pages load unchanged in the WebView. The toolbar
 * button queues a download for ordinary files, and the completion broadcast then opens the
 * downloads screen; for fee content the button queues nothing. The storage permission result shows
 * a toast either way. The server, its log of received requests and await come from ServerTest.
 */
package com.prineren.essms.common.widgets

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.ImageView
import com.prineren.essms.R
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AttachmentViewActivityTest : ServerTest() {
    /**
     * Wraps the extra in an intent under its key and runs the activity through setup, as a real
     * launch would.
     */
    private fun open(extra: WebViewExtra): AttachmentViewActivity = Robolectric.buildActivity(
        AttachmentViewActivity::class.java,
        Intent().putExtra(WebViewExtra.extraKey, extra)
    ).setup().get()


    @Test
    fun anImageLoadsFromTheServer() {
        val base = com.prineren.shared.appController.AppController.get().mediaUrl
        // The URL is built on the app's media base, so the image request reaches the test server,
        // whose log shows the path.
        val activity = open(WebViewExtra("Timetable", "$base/media/files/timetable.png"))
        // The loading dialog closing marks the end of the image load.
        await { !ShadowDialog.getLatestDialog().isShowing }
        val photo = activity.findViewById<ImageView>(R.id.attachment_photoView)
        assertEquals(View.VISIBLE, photo.visibility)
        assertEquals(View.GONE, activity.findViewById<WebView>(R.id.webView).visibility)
        assertNotNull(photo.drawable)
        assertEquals("/media/files/timetable.png", server.received.last().path)
    }

    @Test
    fun urlRules() {
        // The path contains pdf, so the viewer URL is used, with the space in the name sent as
        // %20.
        val pdf = open(WebViewExtra("Report", "http://host/pdfs/term 1"))
        assertEquals(
            "https://docs.google.com/gview?embedded=true&url=http://host/pdfs/term%201",
            shadowOf(pdf.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        )
        // An image extension takes precedence over a pdf path segment, so this URL shows the photo
        // view.
        val image = open(WebViewExtra("Both", "http://host/pdf/scan.png"))
        assertEquals(View.VISIBLE, image.findViewById<ImageView>(R.id.attachment_photoView).visibility)
        // A URL with neither an image extension nor pdf loads unchanged.
        val page = open(WebViewExtra("Page", "http://host/page.html"))
        assertEquals("http://host/page.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun downloadEndsInTheDownloadsScreen() {
        val activity = open(WebViewExtra("Report", "http://host/files/report.pdf"))
        val button = activity.findViewById<TextView>(R.id.toolbar_right_btn)
        assertEquals("Download", button.text)
        button.performClick()
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The click queues one request, and its URI is the attachment URL.
        assertEquals(1, manager.requestCount)
        assertEquals("http://host/files/report.pdf", shadowOf(manager.getRequest(0)).uri.toString())
        // Simulates the system's completion broadcast; the activity answers by starting the
        // downloads screen.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        await { true }
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun feeButtonPrintsInsteadOfDownloading() {
        // resourceType fee switches the toolbar button away from downloading.
        val activity = open(WebViewExtra("Fee", "http://host/fee", resourceType = "fee", name = "Receipt"))
        val web = activity.findViewById<WebView>(R.id.webView)
        // Starting and finishing the page by hand on the shadow's client marks it loaded before
        // the button is clicked.
        shadowOf(web).webViewClient.onPageStarted(web, "http://host/fee", null)
        shadowOf(web).webViewClient.onPageFinished(web, "http://host/fee")
        activity.findViewById<View>(R.id.toolbar_right_btn).performClick()
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(0, manager.requestCount)
    }

    @Test
    fun permissionResultShowsItsMessage() {
        val activity = open(WebViewExtra("Report", "http://host/files/report.pdf"))
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Request code 1 with the write-storage permission. A grant and a denial each show their
        // own toast.
        activity.onRequestPermissionsResult(1, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Now you can proceed", ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(1, permission, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.please_accept_permission), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowToast.shownToastCount() == 2)
    }
}
