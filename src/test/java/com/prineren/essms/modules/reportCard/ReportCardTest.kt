/*
 * Opens the report card screen through Navigator and checks both outcomes for the signed-in
 * student. A student with cards gets a list whose tapped card opens in the attachment viewer; a
 * student without cards gets a toast. open returns the activity, so the list test can read its
 * rows and started intents.
 */
package com.prineren.essms.modules.reportCard

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.shared.appController.AppController
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ReportCardTest : ServerTest() {
    private fun open(): Activity {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.ReportCard, start)
        return Robolectric.buildActivity(ReportCardActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    @Test
    fun aTappedCardOpensInTheAttachmentViewer() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Rows are read only after the adapter has items.
        await { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Term 1 Report Card", "Term 2 Report Card"),
            list.laidOutRows(470).map { it.findViewById<TextView>(R.id.report_card_type_tv).text.toString() })
        // The second laid-out child is the term 2 card.
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, next.component!!.className)
        val extra = next.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!
        // The viewer's title is the file name, and its URL joins the media URL, /media/files/ and
        // that name.
        assertEquals("term2-report.pdf" to "${AppController.get().mediaUrl}/media/files/term2-report.pdf", extra.toolbarTitle to extra.url)
    }

    @Test
    fun aStudentWithoutCardsGetsTheMessage() {
        // Student 5002 has no cards in the server data.
        AppController.get().studentId = "5002"
        open()
        // Only the toast is checked, so the activity is not kept.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Report Card will be available as & when applicable", ShadowToast.getTextOfLatestToast())
    }
}
