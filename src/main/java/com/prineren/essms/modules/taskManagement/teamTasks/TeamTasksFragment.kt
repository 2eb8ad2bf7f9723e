/*
 * Shows the team-tasks tab on TasksFragment. It takes its rows from the view model's items and its
 * load from getTeamTasks, which reports progress on the fragment's stateMachine.
 */
package com.prineren.essms.modules.taskManagement.teamTasks

import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.taskManagement.TasksFragment

class TeamTasksFragment : TasksFragment() {
    override val title = "Team"
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = TeamTasksViewModel()
    }
    private val viewModel by viewModels<TeamTasksViewModel> { factory }
    override val items get() = viewModel.items

    override fun load() = viewModel.getTeamTasks(stateMachine)

    companion object {
        fun get() = TeamTasksFragment()
    }
}
