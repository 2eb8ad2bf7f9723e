/*
 * Shows the scheduled-tasks tab on TasksFragment, with rows and loading supplied by its view
 * model. Unlike the other tabs, it overrides the adapter with one whose row taps pass the row
 * index to the view model's onTaskTapped. Whatever that call hands back goes to Navigator as a
 * CloseTask segue, started from the hosting activity.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.taskManagement.TasksAdapter
import com.prineren.essms.modules.taskManagement.TasksFragment
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue

class ScheduledTasksFragment : TasksFragment() {
    override val title = "Scheduled"
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = ScheduledTasksViewModel()
    }
    private val viewModel by viewModels<ScheduledTasksViewModel> { factory }
    override val items get() = viewModel.items
    override val adapter = TasksAdapter { index ->
        viewModel.onTaskTapped(index) { Navigator.navigateTo(Segue.CloseTask(it), requireActivity()) }
    }

    override fun load() = viewModel.getTasks(stateMachine)

    companion object {
        fun get() = ScheduledTasksFragment()
    }
}
