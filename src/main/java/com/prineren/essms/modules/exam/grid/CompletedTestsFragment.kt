/*
 * The Completed tab of the exam screen: load() asks CompletedTestsViewModel for the student's
 * finished tests into the inherited stateMachine, and rows come from its items. The fragment
 * serves as both listener sets of each ExamGridViewHolder: rows are clickable with marks shown and
 * no start button. A tap goes to the view model, which answers with a screen to open or an error.
 */
package com.prineren.essms.modules.exam.grid

import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.exam.ExamListAdapter
import com.prineren.essms.modules.exam.ExamListFragment
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.constants.CardConstants
import com.prineren.shared.utils.displayError

/**
 * The student's submitted tests with their marks; a tap opens a published result.
 */
class CompletedTestsFragment : ExamListFragment(), ExamGridViewHolder.ExamGridListeners,
    ExamGridViewHolder.ExamValidationListeners {
    private val viewModel: CompletedTestsViewModel by viewModels {
        object : BaseViewModelFactory() {
            override fun createViewModel() = CompletedTestsViewModel()
        }
    }
    override val adapter = ExamListAdapter(CardConstants.EXAM_GRID_ADAPTER) { ExamGridViewHolder(it, this, this) }

    override fun items() = viewModel.items
    override fun load() = viewModel.getCompletedTests(stateMachine)
    override fun getTitle() = "Completed"

    /**
     * The callback may carry a segue, an error, or neither; each is handled only when present.
     */
    override fun onItemClicked(attemptId: String, testStatus: String, testUrl: String) {
        viewModel.onItemSelected(attemptId, testStatus, testUrl) { segue, error ->
            segue?.let { Navigator.navigateTo(it, requireActivity()) }
            error?.let { displayError(requireActivity(), it) }
        }
    }

    override fun onExamClicked(item: ExamGridItem) {}

    override fun isClickable() = true
    override fun showStartButton() = false
    override fun showMarksLayout() = true

    companion object {
        fun get() = CompletedTestsFragment()
    }
}
