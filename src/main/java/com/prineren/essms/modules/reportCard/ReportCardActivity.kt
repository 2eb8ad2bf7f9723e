/*
 * Shows the report cards held by ReportCardViewModel: one LiveData carries the load state, and the
 * block given to onState redraws the adapter from viewModel.reportCards. Rows call back into this
 * activity on a tap, and onRefresh empties the list before fetching again.
 */
package com.prineren.essms.modules.reportCard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * The student's report cards; a tap opens the card in the attachment viewer.
 */
class ReportCardActivity : BaseListActivity(), ReportCardViewHolder.ReportCardListener {
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Lazy, so the adapter is built on first use with this activity as its listener.
     */
    private val adapter by lazy { ReportCardAdapter(this) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = ReportCardViewModel()
    }
    private val viewModel by viewModels<ReportCardViewModel> { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = layoutManager
    override fun getListAdapter() = adapter
    override fun onRefresh() {
        // Empties the view model's list before the new fetch fills it.
        viewModel.reportCards.clear()
        viewModel.getReportCards(pageStateMachine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_card)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = "Report Card", showBackButton = true, onBackClick = {
            super.onBackPressed()
        }))
        // Observation starts before the first fetch below, so the loader and list follow every
        // state from it.
        pageStateMachine.observe(this) { state ->
            onState(state) { adapter.updateData(viewModel.reportCards) }
        }
        viewModel.getReportCards(pageStateMachine)
    }

    override fun onReportCardClicked(item: AttachmentItem) {
        // Opens the attachment viewer with the card's title as the file name and its url as the
        // file URL.
        Navigator.navigateTo(Segue.Attachment(AttachmentExtra(fileName = item.title, fileURL = item.url)), this)
    }
}
