/*
 * Opens the diary list from its dashboard tile and walks its pages, search, staff view and filters
 * against the test server. openFromTile and load both wait for a recorded request and a closed
 * latest dialog, which is how the tests know a page has arrived. rows reads each laid-out child
 * either as a diary title or, for the pager footer, as its page text. footer reuses that layout to
 * reach the footer's buttons. The last test drives DiaryListViewModel directly to check the
 * request parameters that filters produce.
 */
package com.prineren.essms.modules.diary.list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.prineren.essms.R
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.shared.models.DashboardItems
import com.prineren.shared.states.DataFetchState
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DiaryListTest : ServerTest() {
    private lateinit var activity: DiaryListActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerview)

    /** Taps the Diary tile and opens the screen it starts, once its first page is in. */
    private fun openFromTile() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Calling the tile handler in code records the diary screen's intent on the dashboard, and
        // that intent is then built as the real screen.
        dashboard.onTileClicked(HomeDashboardItem("Diary", "", DashboardItems.News))
        activity = Robolectric.buildActivity(DiaryListActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        await { server.received.isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
    }

    /** Runs action and waits for the request it makes to be answered. */
    private fun load(action: () -> Unit) {
        // Only GetDiaryGridV2 requests are counted, so other traffic cannot end the wait early.
        val pages = { server.received.count { it.path.endsWith("GetDiaryGridV2") } }
        val sent = pages()
        action()
        await { pages() > sent && !ShadowDialog.getLatestDialog().isShowing }
    }

    /** Each row's title, or the footer's page. */
    private fun rows(): List<String> {
        return list.laidOutRows().map { row ->
            (row.findViewById<TextView>(R.id.diary_title_tv) ?: row.findViewById(R.id.pager_footer_page_tv)).text.toString()
        }
    }

    /**
     * rows() is called only so the list is laid out, after which its last child is the footer.
     */
    private fun footer(id: Int) = rows().let { list.getChildAt(list.childCount - 1).findViewById<View>(id) }

    @Test
    fun pagesLoadThroughTheFooter() {
        openFromTile()
        val first = listOf("Bring your art file on Monday", "Maths test on fractions next week", "Science project groups are out",
            "Sports day practice after school", "Library books are due on Friday", "Page 1")
        assertEquals(first, rows())
        // On page 1 the previous button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, footer(R.id.pager_footer_previous_btn).visibility)
        load { footer(R.id.pager_footer_next_btn).performClick() }
        assertEquals(listOf("Field trip consent form", "Parent-teacher meeting on Saturday", "Page 2"), rows())
        assertEquals("2", server.received.last().param("PageNo"))
        load { footer(R.id.pager_footer_next_btn).performClick() }
        // Page 3 is empty, so the toast appears and the list stays on page 2; this is why Previous
        // next returns to page 1.
        assertEquals("No more diary found", ShadowToast.getTextOfLatestToast())
        load { footer(R.id.pager_footer_previous_btn).performClick() }
        assertEquals(first, rows())
    }

    @Test
    fun anEmptyFirstPageSaysSo() {
        // Replacing the server's diaries with an empty array before opening makes the first page
        // empty.
        server.data.add("diaries", JsonArray())
        openFromTile()
        assertEquals("No diary found", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun searchFiltersThePageAndResetRestoresIt() {
        openFromTile()
        // The upper-case query still finds the diary, so matching ignores case.
        activity.findViewById<EditText>(R.id.search_bar_et).setText("LIBRARY")
        assertEquals(listOf("Library books are due on Friday"), rows())
        activity.findViewById<View>(R.id.search_bar_reset_btn).performClick()
        assertEquals(6, rows().size)
        // After reset, the footer is back as the last row.
        assertEquals("Page 1", rows().last())
    }

    @Test
    fun staffSeeTheDiariesTheySentAndTapsOpenNothing() {
        AppController.get().apply { userId = "2001"; userType = UserType.Staff; studentId = ""; authenticationId = "auth-2001" }
        openFromTile()
        // For staff, the status view of a row shows a seen count.
        assertEquals("Seen by 1 of 2", list.getChildAt(0).findViewById<TextView>(R.id.diary_status_tv).text)
        load { footer(R.id.pager_footer_next_btn).performClick() }
        assertEquals(listOf("Ratio worksheet for homework", "Page 2"), rows())
        list.getChildAt(0).performClick()
        activity.findViewById<View>(R.id.toolbar_right_btn).performClick()
        // Neither the row tap nor the toolbar button starts an activity for staff.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun filtersMergeIntoTheRequestAndRestartAtPageOne() {
        val viewModel = DiaryListViewModel()
        val state = MutableLiveData<DataFetchState>()
        // Page 2 is loaded first so the later filter can be seen to restart at page 1.
        viewModel.getDiaries(2, state)
        await { state.value == DataFetchState.Success }
        viewModel.onFiltersApplied(AppliedFilters(fromDate = "01/12/2026", subjectId = "11", classId = "5"), state)
        await { server.received.size == 2 && viewModel.getItems().isNotEmpty() }
        val first = server.received.last()
        // Unset filter fields are still sent: ToDate goes out as 01/01/1900 and SectionID as 0,
        // while subjectId travels as TopicID.
        assertEquals(listOf("1", "01/12/2026", "01/01/1900", "11", "5", "0"),
            listOf("PageNo", "FromDate", "ToDate", "TopicID", "ClassID", "SectionID").map { first.param(it) })
        var segue: Segue? = null
        viewModel.onDiarySelected(0) { segue = it }
        // Index 0 of the filtered page maps to diary 8103, the id the detail segue carries.
        assertEquals("8103", (segue as Segue.DiaryDetail).extra.diaryId)
        // Only toDate is given, yet the request keeps the earlier from date and subject, so
        // applied filters merge rather than replace.
        viewModel.onFiltersApplied(AppliedFilters(toDate = "05/12/2026"), state)
        await { state.value is DataFetchState.Error }
        assertEquals(listOf("01/12/2026", "05/12/2026", "11"), listOf("FromDate", "ToDate", "TopicID").map { server.received.last().param(it) })
        // A filter that matches no diaries ends in an Error state whose display text is the
        // empty-list message.
        assertEquals("No diary found", (state.value as DataFetchState.Error).error.displayError)
    }
}
