/*
 * Lists the signed-in student's exam schedule. onCreate sets the layout and toolbar, observes an
 * activity-owned stateMachine, then calls onRefresh, which asks the view model to load into that
 * LiveData; onRefresh overrides BaseListActivity's and is also called once from onCreate.
 */
package com.prineren.essms.modules.exam.dateSheet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.exam.ExamListAdapter
import com.prineren.shared.constants.CardConstants
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * The exam schedule of the signed-in student.
 */
class ExamDateSheetListActivity : BaseListActivity() {
    /**
     * One row type: every item is drawn by ExamDateSheetViewHolder.
     */
    private val adapter = ExamListAdapter(CardConstants.EXAM_DATE_SHEET_LIST_ADAPTER) { ExamDateSheetViewHolder(it) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = ExamDateSheetListViewModel()
    }
    private val viewModel: ExamDateSheetListViewModel by viewModels { factory }
    /**
     * Lives in the activity, not the view model, so a recreated activity observes a fresh one and
     * loads again.
     */
    private val stateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = LinearLayoutManager(this)
    override fun getListAdapter() = adapter
    override fun onRefresh() = viewModel.loadExamDateSheet(stateMachine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_date_sheet_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig("Exam Schedule", showBackButton = true, onBackClick = { onBackPressed() }))
        // Either outcome redraws from viewModel.items, so a failure shows whatever that list
        // holds.
        stateMachine.observe(this) { state ->
            onState(state, failure = { adapter.updateData(viewModel.items) }) { adapter.updateData(viewModel.items) }
        }
        onRefresh()
    }
}
