/*
 * Lists class activities together with attachment cards. onRefresh has the view model fetch into
 * the state LiveData, and every change ends in bindAdapter copying viewModel.items into the
 * adapter. Those changes are a successful load, new search text, a reset or applied filters. The
 * search bar's extra button opens the filter bottom sheet seeded with the current filters, which
 * reports back through onFiltersApplied. Tapping an attachment card opens the attachment screen.
 */
package com.prineren.essms.modules.classactivity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.common.views.attachmentCardView.AttachmentCardViewHolder
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.filters.classActivityFilters.ClassActivityFiltersBottomSheet
import com.prineren.essms.filters.common.ClassActivityFilersInterface
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar
import java.util.Locale

/**
 * The student's class activities with their attachment cards; search, reset and the filter sheet
 * narrow what is shown.
 */
class ClassWorkListActivity : BaseListActivity(), ClassActivityFilersInterface,
    AttachmentCardViewHolder.AttachmentCardListener {
    private val factory: BaseViewModelFactory = object : BaseViewModelFactory() {
        override fun createViewModel() = ClassWorkListViewModel()
    }
    private val viewModel: ClassWorkListViewModel by viewModels { factory }
    private val adapter by lazy { ClassWorkListAdapter(this) }
    /**
     * Passed to the view model on every fetch and filter; the observer in onCreate turns each
     * state it carries into an onState call.
     */
    private val stateMachine = MutableLiveData<DataFetchState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_work_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig("Class Activity", true, { finish() }))
        setupSearchBar(ESSMSSearchBar.SearchBarConfig("Search Activities", object : ESSMSSearchBar.SearchBarInterface {
            // Lowercased with Locale.ENGLISH so the text does not change with the device locale,
            // as it would for the Turkish dotless i.
            override fun afterTextChanged(query: String) = viewModel.filter(query.lowercase(Locale.ENGLISH)) { bindAdapter() }
            override fun onReset() = viewModel.resetSearchBar { bindAdapter() }
        }, true, {
            // The sheet receives the view model's current filter state and this activity as its
            // callback.
            ClassActivityFiltersBottomSheet(viewModel.getFiltersExtra(), this).show(supportFragmentManager, null)
        }))
        stateMachine.observe(this) { state -> onState(state) { bindAdapter() } }
        onRefresh()
    }

    private fun bindAdapter() {
        adapter.updateData(viewModel.items)
    }

    override fun showSearchBar() = true
    override fun getLayoutManager() = LinearLayoutManager(this)
    override fun getListAdapter() = adapter
    override fun onRefresh() {
        viewModel.getClassActivityData(stateMachine)
    }

    override fun onFiltersApplied(appliedFilters: AppliedFilters, fromDate: String) {
        viewModel.onFiltersApplied(appliedFilters, stateMachine, fromDate)
        // Rebinds at once with whatever items hold now; if the view model also fetches, the later
        // Success on stateMachine rebinds again.
        bindAdapter()
    }

    override fun onAttachmentClicked(attachment: AttachmentExtra) {
        Navigator.navigateTo(Segue.Attachment(attachment), this)
    }
}
