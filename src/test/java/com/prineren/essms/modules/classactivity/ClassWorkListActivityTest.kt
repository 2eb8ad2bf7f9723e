/*
 * Runs the class activity screen as it is opened from its dashboard tile and checks its files,
 * search, reset and date filter, including a filter sheet that must survive a rotation. The
 * ActivityController is kept so that recreate can stand in for a configuration change. activity
 * and list are reassigned afterwards because the old instances are destroyed. Rows are read by
 * laying the list out tall enough for every position. applyFilters drives the filter sheet: it
 * opens the sheet, lets a callback answer the from-date picker, then taps apply.
 */
package com.prineren.essms.modules.classactivity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ClassWorkListActivityTest : ServerTest() {
    private lateinit var controller: ActivityController<ClassWorkListActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var list: RecyclerView

    @Before
    fun openTheTile() {
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // getSegue maps the tile title to its route, and the !! fails the setup if "Class
        // Activity" has no segue.
        Navigator.navigateTo(Segue.getSegue("Class Activity")!!, opener)
        val intent = shadowOf(opener).nextStartedActivity
        controller = Robolectric.buildActivity(ClassWorkListActivity::class.java, intent).setup()
        activity = controller.get()
        list = activity.findViewById(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
    }

    private fun row(position: Int): View {
        list.measure(0, 0)
        // A height of 4000 lets every row be laid out, so any position has a view holder.
        list.layout(0, 0, 320, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call to row lays the list out again, which is harmless because the size never changes.
     */
    private fun texts(id: Int) = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    private fun applyFilters(rotate: Boolean = false, pick: (DatePickerDialog) -> Unit = {}) {
        activity.findViewById<TextView>(R.id.search_bar_filter_btn).performClick()
        // Idling the main looper lets the sheet fragment's transaction finish before the sheet is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        if (rotate) {
            // recreate destroys the current activity and builds a new one, like a rotation, so the
            // list reference must be fetched again and its data awaited.
            activity = controller.recreate().get()
            list = activity.findViewById(R.id.recyclerview)
            await { list.adapter!!.itemCount > 0 }
        }
        // single() demands exactly one fragment, so a sheet that was lost or doubled by the
        // rotation fails here.
        val sheet = activity.supportFragmentManager.fragments.single().requireView()
        sheet.findViewById<View>(R.id.class_activity_filters_from_date_ll).performClick()
        // The pick callback receives the picker opened by the from-date row; the default callback
        // leaves it unanswered.
        pick(ShadowDialog.getLatestDialog() as DatePickerDialog)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<TextView>(R.id.class_activity_filters_apply_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun activitiesShowWithTheirFiles() {
        // The class activities are requested for student 5001.
        assertEquals("5001", server.received.last().param("StudentId"))
        assertEquals(6, list.adapter!!.itemCount)
        val files = row(1).findViewById<LinearLayout>(R.id.attachment_card_files)
        assertEquals(2, files.childCount)
        // Tapping the first of the row's two files opens the attachment viewer titled with that
        // file's name.
        files.getChildAt(0).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentViewActivity::class.java.name, viewer.component!!.className)
        assertEquals("fractions-worksheet.pdf", viewer.getParcelableExtra<WebViewExtra>(WebViewExtra.extraKey)!!.toolbarTitle)
    }

    @Test
    fun searchNarrowsAndResetRestoresTheActivities() {
        activity.findViewById<EditText>(R.id.search_bar_et).setText("Plant")
        assertEquals(listOf("Drew and labelled the parts of a plant."), texts(R.id.class_activity_description))
        activity.findViewById<TextView>(R.id.search_bar_reset_btn).performClick()
        assertEquals(3, list.adapter!!.itemCount)
        // The view model matches whatever the letter case of the query.
        val viewModel = ClassWorkListViewModel().apply { getClassActivityData(MutableLiveData()) }
        await { viewModel.items.isNotEmpty() }
        // The callback is empty because only the filtered items are checked afterwards.
        viewModel.filter("PLANT") {}
        assertEquals(1, viewModel.items.size)
    }

    @Test
    fun aPickedFromDateLeavesThatDatesActivities() {
        applyFilters { picker ->
            picker.updateDate(2026, 11, 15)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(listOf("15 Dec 2026", "15 Dec 2026"), texts(R.id.class_activity_date))
        // Applying a valid filter dismisses the sheet, leaving no fragments behind.
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun theFilterSheetOutlivesARotation() {
        applyFilters(rotate = true) { picker ->
            picker.updateDate(2026, 11, 15)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // After the rotation, the recreated sheet still applies the picked date.
        assertEquals(listOf("15 Dec 2026", "15 Dec 2026"), texts(R.id.class_activity_date))
    }

    @Test
    fun applyWithoutAFromDateSaysSo() {
        // No date is picked, so apply is refused with a toast and the full list of six stays.
        applyFilters()
        assertEquals("Please check your from date and to date.", ShadowToast.getTextOfLatestToast())
        assertEquals(6, list.adapter!!.itemCount)
    }
}
