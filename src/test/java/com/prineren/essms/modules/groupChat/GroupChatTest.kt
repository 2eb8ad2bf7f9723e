/*
 * Tests for group chat: the group list, each group's message log, pull-to-refresh, and the error
 * toasts. The group screen is built directly, and a group is opened by clicking a row. Its
 * ChatDetailActivity is then built from the intent that click started and waited on until its log
 * fills. rows() reads one TextView id from every laid-out row, so both lists can be compared as
 * plain strings.
 */
package com.prineren.essms.modules.groupChat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.prineren.essms.R
import com.prineren.essms.navigation.NoticeDetailExtra
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class GroupChatTest : ServerTest() {
    private fun rows(list: RecyclerView, id: Int): List<String> =
        list.laidOutRows(2000).map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun groupsOpenTheirChatLog() {
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Class 5 A Parents", "Sports Day"), rows(list, R.id.name_teacher))
        // The click target is a layout inside the row, not the row itself, and it is expected to
        // start ChatDetailActivity.
        list.getChildAt(0).findViewById<View>(R.id.gridMoreLayoutss_groupchat).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, next.component!!.className)
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, next).setup().get()
        val log = chat.findViewById<RecyclerView>(R.id.recyclerview)
        await { log.adapter!!.itemCount > 0 }
        assertEquals(listOf("Parent-teacher meeting on Friday at 10 am.", "Thank you, I will be there."), rows(log, R.id.description))
        // The first message's sender name is checked apart from the message texts.
        assertEquals("Anita Verma", rows(log, R.id.name)[0])
        // Each group opens its own log.
        list.getChildAt(1).findViewById<View>(R.id.gridMoreLayoutss_groupchat).performClick()
        val sports = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val sportsLog = sports.findViewById<RecyclerView>(R.id.recyclerview)
        await { sportsLog.adapter!!.itemCount > 0 }
        assertEquals(listOf("Sports day is postponed."), rows(sportsLog, R.id.description))
        var segue: Segue? = null
        // The view model is built for one group id, and clicking another id must yield a
        // GroupChatDetail segue carrying the clicked id.
        ChatDetailViewModel("1001190000001").onChatClicked("1001190000002") { segue = it }
        assertEquals("1001190000002", (segue as Segue.GroupChatDetail).extra.id)
    }

    @Test
    fun pullToRefreshShowsEachGroupOnce() {
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
        // onRefresh() is called directly, as a swipe gesture would call it.
        activity.onRefresh()
        await { server.received.count { it.path.endsWith("/Group") } == 2 }
        // The refresh shows a progress dialog, and waiting for it to close means the refreshed
        // data has been applied.
        await { !ShadowDialog.getLatestDialog().isShowing }
        // Two rows after two loads means a refresh replaces the list rather than appending the
        // same groups again.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun emptyListAndServerFailureShowTheirErrors() {
        // Gson's JsonObject.add replaces an existing member, so the server now returns an empty
        // groups array.
        server.data.add("groups", JsonArray())
        Robolectric.buildActivity(GroupChatActivity::class.java).setup()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Notice found.", ShadowToast.getTextOfLatestToast())
        // An expired authentication id makes the chat request fail. Waiting for a second toast
        // separates this error from the first one.
        AppController.get().authenticationId = "expired"
        // The chat screen is opened directly, with the group id under NoticeDetailExtra's key, as
        // the group list's click would supply it.
        Robolectric.buildActivity(ChatDetailActivity::class.java, Intent().putExtra(NoticeDetailExtra.extraKey, "1001190000001")).setup()
        await { ShadowToast.shownToastCount() == 2 }
        assertEquals("Auth Error: Cannot connect to Internet...Please check your connection!", ShadowToast.getTextOfLatestToast())
    }
}
