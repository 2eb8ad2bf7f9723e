/*
 * Shows the assigned-tasks tab on top of TasksFragment. It supplies the tab title, rows taken from
 * the view model's items list, and a load that fills that list and reports progress on the
 * fragment's stateMachine.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.taskManagement.TasksFragment

class AssignedTasksFragment : TasksFragment() {
    override val title = "Assigned"
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = AssignedTasksViewModel()
    }
    private val viewModel by viewModels<AssignedTasksViewModel> { factory }
    override val items get() = viewModel.items

    override fun load() = viewModel.getTasks(stateMachine)

    companion object {
        fun get() = AssignedTasksFragment()
    }
}
