/*
 * Checks the teacher's list of online classes for one subject, through the activity and through
 * its view model alone. A staff user is written into AppController before each test. open then
 * starts the screen through Navigator with a fixed subject extra, so the title and requests come
 * from that extra. awaitAnswer(n) holds once more than n requests are recorded and the latest
 * dialog has closed, so every later action passes the number of requests already made. Row taps
 * cover copying credentials, opening the class link and deleting a class.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListItem
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.TeacherOnlineClassesListExtra
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.shared.states.DataFetchState
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class TeacherOnlineClassesListTest : ServerTest() {
    /**
     * Subject id and name for every request: the name becomes the toolbar title and the id the
     * SubjectID parameter.
     */
    private val extra = TeacherOnlineClassesListExtra("11", "Mathematics")
    private lateinit var activity: TeacherOnlineClassesListActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerview)

    @Before
    fun signInStaff() {
        // Runs before each test, so every request goes out as staff user 2001 with an empty
        // studentId.
        AppController.get().apply { userId = "2001"; userType = UserType.Staff; studentId = ""; authenticationId = "auth-2001" }
    }

    /** Opens the screen the way Navigator does for the subject, once its classes are in. */
    private fun open() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.OnlineClassSubjectDetail(extra), host)
        activity = Robolectric.buildActivity(TeacherOnlineClassesListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Zero, since the list load is the first request.
        awaitAnswer(0)
    }

    /**
     * sent is the request count before the action; the condition needs a newer request and a
     * closed latest dialog.
     */
    private fun awaitAnswer(sent: Int) = await { server.received.size > sent && !ShadowDialog.getLatestDialog().isShowing }

    private fun row(index: Int): View = list.laidOutRows()[index]

    private fun topics() = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.online_detail_topic_name_tv).text.toString() }

    /**
     * Clicks the view with the given id inside the row at that index.
     */
    private fun tap(index: Int, id: Int) = row(index).findViewById<View>(id).performClick()

    @Test
    fun classesCopyOpenAndDelete() {
        open()
        assertEquals("Mathematics", activity.findViewById<TextView>(R.id.toolbar_title_tv).text)
        assertEquals(listOf("Fractions", "Decimals revision", "Ratios"), topics())
        // The second class shows no password section.
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.online_class_detail_password_ll).visibility)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(0, R.id.online_detail_username_copy_tv)
        // Each copy button puts its value on the system clipboard, so the first item of
        // primaryClip is the text copied last.
        assertEquals("maths5a", clipboard.primaryClip!!.getItemAt(0).text)
        tap(0, R.id.online_detail_password_copy_tv)
        assertEquals("frac123", clipboard.primaryClip!!.getItemAt(0).text)
        tap(0, R.id.online_detail_open_link_btn)
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, viewer.component!!.className)
        assertEquals("https://meet.example.org/maths-5a", viewer.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!.url)
        // Delete sends the row's RecordId and, on success, removes the row locally, leaving two.
        tap(0, R.id.online_class_detail_delete_btn)
        awaitAnswer(1)
        assertEquals("301", server.received.last().param("RecordId"))
        assertEquals(listOf("Decimals revision", "Ratios"), topics())
        // A refresh fetches again, and the deleted class stays gone because the server removed it
        // too.
        activity.onRefresh()
        awaitAnswer(2)
        assertEquals(listOf("Decimals revision", "Ratios"), topics())
    }

    @Test
    fun aFailedDeleteShowsTheServerMessageAndKeepsTheRow() {
        open()
        // The class is removed from the server's data first, so the delete fails with the server's
        // not-found message and the adapter keeps all three rows.
        server.data.getAsJsonArray("onlineClasses").remove(0)
        tap(0, R.id.online_class_detail_delete_btn)
        awaitAnswer(1)
        assertEquals("Online class 301 not found", ShadowToast.getTextOfLatestToast())
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun filtersReplaceEveryFieldOfTheRequest() {
        // Built without an activity, so filtering is tested on its own; state receives each fetch
        // outcome.
        val viewModel = TeacherOnlineClassesListViewModel(extra)
        val state = MutableLiveData<DataFetchState>()
        // Filtering on class 6 and a class from-date narrows the list to one class.
        viewModel.onFiltersApplied(AppliedFilters(classId = "6", classFromDate = "01/12/2026"), state)
        await { viewModel.items.isNotEmpty() }
        assertEquals(listOf("Ratios"), viewModel.items.map { (it as TeacherOnlineClassListItem).topicName })
        // This filter sets only a creation date. The request shows every other field reset to its
        // default: ClassID becomes -1 and the class date is replaced, while the subject stays.
        viewModel.onFiltersApplied(AppliedFilters(creationFromDate = "01/01/2027"), state)
        await { state.value is DataFetchState.Error }
        assertEquals(listOf("11", "-1", "01/01/2027", "01/01/1900"),
            listOf("SubjectID", "ClassID", "CreationFromDate", "ClassFromDate").map { server.received.last().param(it) })
        // Nothing matches, so the state ends as an Error whose display text is the no-data
        // message.
        assertEquals("No Data found", (state.value as DataFetchState.Error).error.displayError)
    }
}
