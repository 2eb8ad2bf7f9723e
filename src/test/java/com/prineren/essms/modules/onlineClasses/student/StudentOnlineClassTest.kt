/*
 * Drives the student online-class screen against the test server and checks the rows built from
 * each answer, plus what happens when a class is joined. openFromTile must run first, because it
 * sets the lateinit activity that list, row and topics read. Each action that sends a request
 * counts server.received beforehand. Its await condition then holds only after a newer request is
 * recorded and the latest dialog has closed. The join tests compare the join stored in server.data
 * with the intent given to the attachment viewer.
 */
package com.prineren.essms.modules.onlineClasses.student

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.shared.models.DashboardItems
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StudentOnlineClassTest : ServerTest() {
    /**
     * Set by openFromTile; any read before that throws because the property is lateinit.
     */
    private lateinit var activity: StudentOnlineClassActivity
    /**
     * A getter, so the view is looked up on the current activity at every use rather than once at
     * construction.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerview)

    private fun openFromTile() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Tapping the tile makes the dashboard start an activity. That intent is taken from the
        // dashboard's shadow and builds the screen, so the screen gets the extras a real tap would
        // pass.
        dashboard.onTileClicked(HomeDashboardItem("Online Class", "", DashboardItems.News))
        activity = Robolectric.buildActivity(StudentOnlineClassActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // The condition needs the first request to be recorded and the latest dialog to be closed
        // before any row is read.
        await { server.received.isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun row(index: Int): View = list.laidOutRows()[index]

    /**
     * Reads one topic per adapter item, so laidOutRows must return at least itemCount rows or
     * row(it) goes out of range.
     */
    private fun topics() = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.online_class_topic_name_tv).text.toString() }

    /** Picks day/month/year in the date picker that the date line opens. */
    private fun pick(year: Int, month: Int, day: Int) {
        // Request count before the click, so the await below can tell the date's request from
        // earlier ones.
        val sent = server.received.size
        activity.findViewById<View>(R.id.online_class_date_tv).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog counts months from zero, so the calendar month passed in is lowered
            // by one, e.g. 12 becomes 11.
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        await { server.received.size > sent && !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun todaysClassesAndJoiningOne() {
        openFromTile()
        // The first load is expected to ask for today's classes, with today formatted as
        // dd/MM/yyyy in the CurrentDate parameter.
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date()), server.received.last().param("CurrentDate"))
        assertEquals(listOf("Fractions", "Plants and their parts"), topics())
        // Only the first row offers joining; the second row's join button is hidden.
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.online_class_join_class_btn).visibility)
        row(0).findViewById<View>(R.id.online_class_join_class_btn).performClick()
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // single() fails the test unless exactly one join was stored.
        val join = server.data.getAsJsonArray("onlineClassJoins").single().asJsonObject
        assertEquals(listOf("301", "5001"), listOf(join["RecordId"].asString, join["StudentID"].asString))
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(WebViewExtra("Fractions", "https://meet.example.org/maths-5a"), viewer.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey))
    }

    @Test
    fun aPickedDateShowsItsClassesOrTheMessage() {
        openFromTile()
        pick(2026, 12, 9)
        // A new date replaces the list with that day's three classes.
        assertEquals(listOf("Fractions", "Plants and their parts", "Decimals revision"), topics())
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.online_class_lock_btn).visibility)
        pick(2026, 1, 1)
        assertEquals("No online class scheduled for 01/01/2026 date", ShadowToast.getTextOfLatestToast())
        // An empty day also clears the previous rows, leaving the adapter with zero items.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun theLinkOpensEvenWhenTheJoinIsNotSaved() {
        openFromTile()
        // Taking the first class out of the server's data makes the join call fail, while the row
        // on screen still holds its link.
        server.data.getAsJsonArray("onlineClasses").remove(0)
        row(0).findViewById<View>(R.id.online_class_join_class_btn).performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Server Error: The server could not be found. Please try again after some time!!", ShadowToast.getTextOfLatestToast())
        // The viewer opens despite the server error.
        assertEquals(AttachmentViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // No join record is stored for the failed call.
        assertEquals(0, server.data.getAsJsonArray("onlineClassJoins").size())
    }
}
