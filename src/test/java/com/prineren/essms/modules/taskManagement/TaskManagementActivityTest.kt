/*
 * Checks the three tabs of the task management screen and holds helpers that other task tests
 * share. signIn copies a server user's type, school and authentication id into AppController, so
 * it must run before any activity or view model is built. list finds a tab's fragment among the
 * activity's fragments, then measures and lays out its RecyclerView so that child rows exist. rows
 * reads those children as lists of cell texts. The reload test drives TeamTasksViewModel directly
 * and counts Success states.
 */
package com.prineren.essms.modules.taskManagement

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prineren.essms.R
import com.prineren.essms.modules.taskManagement.assignedTasks.AssignedTasksFragment
import com.prineren.essms.modules.taskManagement.scheduledTasks.ScheduledTasksFragment
import com.prineren.essms.modules.taskManagement.teamTasks.TeamTasksFragment
import com.prineren.essms.modules.taskManagement.teamTasks.TeamTasksViewModel
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.shared.states.DataFetchState
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TaskManagementActivityTest : ServerTest() {

    @Test
    fun tabsListTheUsersTasks() {
        signIn(server, "2001")
        val activity = Robolectric.buildActivity(TaskManagementActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.task_management_tabLayout)
        assertEquals(listOf("Scheduled", "Assigned", "Team"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The team tab counts three rows, its header plus two tasks, so the condition holds once
        // both lists are filled.
        await { rows(activity, TeamTasksFragment::class.java).size == 3 && rows(activity, AssignedTasksFragment::class.java).isNotEmpty() }
        assertEquals(
            listOf("Submit lesson plans for January/Rahul Mehta", "Update attendance registers/Teacher"),
            rows(activity, ScheduledTasksFragment::class.java).map { it[1] + "/" + it[4] }
        )
        assertEquals(listOf("Prepare the annual day schedule"), rows(activity, AssignedTasksFragment::class.java).map { it[1] })
        val team = rows(activity, TeamTasksFragment::class.java)
        // The team tab's first row holds column names, so tasks start at index 1.
        assertEquals(listOf("Category", "Task", "Delay", "Due on", "Assigned To"), team[0])
        assertEquals(listOf("Submit lesson plans for January", "Update attendance registers"), team.drop(1).map { it[1] })
        // A scheduled task opens the close-task screen, which is not in this project.
        list(activity, ScheduledTasksFragment::class.java).getChildAt(1).performClick()
        // No intent is recorded after the click.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aReloadShowsEachTeamTaskOnce() {
        signIn(server, "2001")
        val viewModel = TeamTasksViewModel()
        val state = MutableLiveData<DataFetchState>()
        var loads = 0
        // Counts each Success the observer receives; observeForever needs no lifecycle owner.
        state.observeForever { if (it is DataFetchState.Success) loads++ }
        viewModel.getTeamTasks(state)
        await { loads == 1 }
        // A second load on the same view model.
        viewModel.getTeamTasks(state)
        await { loads == 2 }
        // Still three items after two loads, so the reload replaced the earlier items instead of
        // adding to them.
        assertEquals(3, viewModel.items.size)
    }

    @Test
    fun emptyListsSayWhy() {
        // No signIn here, so ServerTest's default user applies and all three tabs come back empty.
        Robolectric.buildActivity(TaskManagementActivity::class.java).setup().get()
        // One toast per tab.
        await { ShadowToast.shownToastCount() == 3 }
        assertTrue(ShadowToast.showedToast("No task scheduled"))
        assertTrue(ShadowToast.showedToast("No task assigned"))
        assertTrue(ShadowToast.showedToast("No team tasks assigned yet.."))
    }

    companion object {
        /**
         * id must name a user the server knows; UserType.valueOf throws if the stored type is not
         * an enum name.
         */
        fun signIn(server: com.prineren.stubs.server.SchoolServer, id: String) {
            val user = server.user(id)
            AppController.get().apply {
                userId = id
                userType = UserType.valueOf(user["UserType"].asString)
                schoolId = user["SchoolID"].asString
                authenticationId = user["AuthenticationID"].asString
            }
        }

        fun list(activity: TaskManagementActivity, tab: Class<out TasksFragment>): RecyclerView =
            activity.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView()
                .findViewById<RecyclerView>(R.id.tasks_list).apply {
                    // measure(0, 0) passes unspecified specs, then layout gives a fixed 320 by 470
                    // box, so the RecyclerView creates child rows to read.
                    measure(0, 0)
                    layout(0, 0, 320, 470)
                }

        /** The texts of a tab's rows, column by column. */
        fun rows(activity: TaskManagementActivity, tab: Class<out TasksFragment>) = list(activity, tab).let { list ->
            (0 until list.childCount).map { row ->
                (list.getChildAt(row) as ViewGroup).let { cells -> (0 until cells.childCount).map { (cells.getChildAt(it) as TextView).text.toString() } }
            }
        }
    }
}
