/*
 * Covers the add-task form: loading its pick lists, validating, saving and the recurrence views.
 * open builds the activity, with an empty intent by default, and the designation spinner must have
 * an adapter before it returns. pick sets a spinner position and then calls that spinner's
 * listener directly, so the form's visibility rules run within the same call. The first test saves
 * through the full path, from the tasks screen's add button to the result that reloads the
 * scheduled tab.
 */
package com.prineren.essms.modules.taskManagement.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.modules.taskManagement.TaskManagementActivity
import com.prineren.essms.modules.taskManagement.TaskManagementActivityTest.Companion.rows
import com.prineren.essms.modules.taskManagement.TaskManagementActivityTest.Companion.signIn
import com.prineren.essms.modules.taskManagement.scheduledTasks.ScheduledTasksFragment
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AddTaskActivityTest : ServerTest() {

    /**
     * Every test signs in as staff user 2001 before the activity is built.
     */
    @Before
    fun staff() = signIn(server, "2001")

    /**
     * An empty Intent is the default, for tests that do not start from the tasks screen.
     */
    private fun open(intent: Intent = Intent()) = Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get().also { add ->
        await { add.findViewById<Spinner>(R.id.add_task_designation).adapter != null }
    }

    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)

    private fun Activity.pick(id: Int, position: Int) = spinner(id).run {
        setSelection(position)
        // The listener gets a null view and id 0, so the form's handler may use only the position.
        onItemSelectedListener?.onItemSelected(this, null, position, 0)
    }

    /**
     * Reads labels through the adapter, so items not on screen are included.
     */
    private fun Spinner.names() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun pickListsLoadAndASavedTaskShowsInScheduled() {
        val tasks = Robolectric.buildActivity(TaskManagementActivity::class.java).setup().get()
        // The scheduled tab starts with two tasks.
        await { rows(tasks, ScheduledTasksFragment::class.java).size == 2 }
        // The toolbar's right button starts the add screen. Its intent is kept so the result can
        // be routed back to the tasks activity.
        tasks.findViewById<View>(R.id.toolbar_right_btn).performClick()
        val intent = shadowOf(tasks).nextStartedActivity
        val add = open(intent)
        // Each list starts with a "Select" prompt at position 0, so real choices start at 1.
        assertEquals(listOf("Select Category", "Academics", "Administration", "Events"), add.spinner(R.id.add_task_category).names())
        assertEquals(listOf("Select Designation", "Teacher", "Coordinator", "Principal"), add.spinner(R.id.add_task_designation).names())
        assertEquals(5, add.spinner(R.id.add_task_employee).adapter.count)
        // Position 3 is Events, sent below as CategoryID 3.
        add.pick(R.id.add_task_category, 3)
        // Position 1 of the task-for spinner switches the form to one employee: the employee
        // spinner shows and the designation spinner hides.
        add.pick(R.id.add_task_for, 1)
        assertEquals(View.VISIBLE, add.spinner(R.id.add_task_employee).visibility)
        assertEquals(View.GONE, add.spinner(R.id.add_task_designation).visibility)
        // The employee at position 3 is sent as EmployeeID 2003.
        add.pick(R.id.add_task_employee, 3)
        add.findViewById<EditText>(R.id.add_task_title).setText("Plan the science fair")
        add.findViewById<EditText>(R.id.add_task_from_date).setText("02/01/2027")
        // No end date is ticked, so the new row later shows "No end date" in its due column.
        add.findViewById<View>(R.id.add_task_no_end_date).performClick()
        add.findViewById<View>(R.id.add_task_save).performClick()
        await { add.isFinishing }
        // The body of the last request, the save call.
        val sent = server.received.last().json!!
        assertEquals(listOf(3, 2003, true), listOf(sent["CategoryID"].asInt, sent["EmployeeID"].asInt, sent["NoEndDate"].asBoolean))
        // Delivers RESULT_OK for the add intent by hand; the tasks screen then reloads and the new
        // task is the third row.
        shadowOf(tasks).receiveResult(intent, Activity.RESULT_OK, null)
        await { rows(tasks, ScheduledTasksFragment::class.java).size == 3 }
        assertEquals(
            listOf("Events", "Plan the science fair", "-", "No end date", "Sunita Rao"),
            rows(tasks, ScheduledTasksFragment::class.java).last()
        )
    }

    @Test
    fun withoutACategoryNothingIsSent() {
        val add = open()
        add.findViewById<EditText>(R.id.add_task_title).setText("Plan the science fair")
        add.findViewById<View>(R.id.add_task_save).performClick()
        // Without a category the form stops at validation: it shows a toast and no request path
        // ends in SaveTask.
        await { true }
        assertEquals("Select category", ShadowToast.getTextOfLatestToast())
        assertTrue(server.received.none { it.path.endsWith("SaveTask") })
    }

    @Test
    fun recurrenceShowsItsViewAndUserDefinedDatesAreAddedAndDeleted() {
        val add = open()
        val monthly = add.findViewById<View>(R.id.add_task_monthly_view)
        val userDefined = add.findViewById<View>(R.id.add_task_user_defined_view)
        // Recurrence position 3 shows the monthly view and hides the user-defined one.
        add.pick(R.id.add_task_recurrence, 3)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(monthly.visibility, userDefined.visibility))
        // Index 29, the thirtieth entry of the month-day list, is the month's last-date option.
        assertEquals("Month Last Date", add.spinner(R.id.add_task_month_day).names()[29])
        // Position 6 swaps the views: the user-defined list shows and the monthly view hides.
        add.pick(R.id.add_task_recurrence, 6)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(monthly.visibility, userDefined.visibility))
        val list = add.findViewById<RecyclerView>(R.id.add_task_days_months)
        fun rows() = list.laidOutRows(470)
        add.pick(R.id.add_task_day, 5)
        add.pick(R.id.add_task_month, 3)
        // Each press of the add button appends the picked day and month as one row.
        add.findViewById<View>(R.id.add_task_add_day_month).performClick()
        add.pick(R.id.add_task_day, 29)
        add.pick(R.id.add_task_month, 12)
        add.findViewById<View>(R.id.add_task_add_day_month).performClick()
        assertEquals(2, rows().size)
        // Deleting row 0 removes the first pair, so only day position 29 and month position 12
        // remain, read as the last-date option and December.
        rows()[0].findViewById<View>(R.id.day_month_delete).performClick()
        assertEquals(
            listOf("Month Last Date", "December"),
            rows().single().run { listOf(R.id.day_month_day, R.id.day_month_month).map { findViewById<TextView>(it).text.toString() } }
        )
        // Position 1 hides both extra views.
        add.pick(R.id.add_task_recurrence, 1)
        assertEquals(listOf(View.GONE, View.GONE), listOf(monthly.visibility, userDefined.visibility))
    }
}
