/*
 * The Pending tab: load() has PendingTestsViewModel fetch the student's open tests into the
 * inherited stateMachine, and the fragment acts as both listener sets of each ExamGridViewHolder.
 */
package com.prineren.essms.modules.exam.grid

import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.exam.ExamListAdapter
import com.prineren.essms.modules.exam.ExamListFragment
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.constants.CardConstants

/**
 * The student's tests still to take, each with its start button.
 */
class PendingTestsFragment : ExamListFragment(), ExamGridViewHolder.ExamGridListeners,
    ExamGridViewHolder.ExamValidationListeners {
    private val viewModel: PendingTestsViewModel by viewModels {
        object : BaseViewModelFactory() {
            override fun createViewModel() = PendingTestsViewModel()
        }
    }
    override val adapter = ExamListAdapter(CardConstants.EXAM_GRID_ADAPTER) { ExamGridViewHolder(it, this, this) }

    override fun items() = viewModel.items
    override fun load() = viewModel.getPendingTests(stateMachine)
    override fun getTitle() = "Pending"

    /**
     * Rows are not clickable here, so only the start button reaches this fragment.
     */
    override fun onItemClicked(attemptId: String, testStatus: String, testUrl: String) {}

    override fun onExamClicked(item: ExamGridItem) {
        // The view model turns the row into a test segue, which Navigator opens from the hosting
        // activity.
        viewModel.onExamClicked(item) { Navigator.navigateTo(it, requireActivity()) }
    }

    override fun isClickable() = false
    override fun showStartButton() = true
    override fun showMarksLayout() = false

    companion object {
        fun get() = PendingTestsFragment()
    }
}
