/*
 * Shows the user's diaries a page at a time. getDiaries posts states to pageStateMachine, and on
 * success the observer rebinds the adapter with viewModel.getItems(). Page 1 loads on create and
 * on refresh, the pager footer loads any other page, and search and reset rebuild the items
 * locally. The toolbar's add button opens the upload segue with a request code, and a row tap asks
 * the view model for the chosen diary's segue.
 */
package com.prineren.essms.modules.diary.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.common.views.pagerFooterView.PagerFooterViewHolder
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar
import java.util.Locale

/**
 * The user's diaries a page at a time, with search over the page shown.
 */
class DiaryListActivity : BaseListActivity(), DiaryListViewHolder.DiaryListListener,
    PagerFooterViewHolder.PagerFooterListener {
    /**
     * Created when the activity is constructed; getLayoutManager returns this same instance on
     * every call.
     */
    private val layoutManager = LinearLayoutManager(this)
    private val adapter by lazy { DiaryListAdapter(this, this) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = DiaryListViewModel()
    }
    private val viewModel by viewModels<DiaryListViewModel> { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = layoutManager
    override fun getListAdapter() = adapter
    override fun showSearchBar() = true
    /**
     * A refresh always goes back to page 1, whatever page the footer had selected.
     */
    override fun onRefresh() = viewModel.getDiaries(1, pageStateMachine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig(
            title = "Diary",
            showBackButton = true,
            onBackClick = { super.onBackPressed() },
            showRightButton = true,
            rightButtonConfig = ESSMSToolbar.RightButtonConfig(R.drawable.diary_add) {
                // The view model builds the upload segue around Navigator.REQUEST_CODE, so that
                // code marks the returning result.
                Navigator.navigateTo(viewModel.getUploadDiarySegue(Navigator.REQUEST_CODE), this)
            }
        ))
        setupSearchBar(ESSMSSearchBar.SearchBarConfig(getString(R.string.diary_search_hint), object : ESSMSSearchBar.SearchBarInterface {
            // The view model matches lowercase titles against the query as given.
            override fun afterTextChanged(query: String) = viewModel.filter(query.lowercase(Locale.ENGLISH)) { bindAdapter() }
            override fun onReset() = viewModel.resetSearchBar { bindAdapter() }
        }))
        pageStateMachine.observe(this) { state -> onState(state) { bindAdapter() } }
        viewModel.getDiaries(1, pageStateMachine)
    }

    private fun bindAdapter() = adapter.updateData(viewModel.getItems())

    /**
     * Navigation happens inside the callback, so the view model decides whether a tapped position
     * leads anywhere.
     */
    override fun onDiaryClicked(position: Int) = viewModel.onDiarySelected(position) { Navigator.navigateTo(it, this) }

    /**
     * The footer's chosen page goes straight to a new fetch on the same state LiveData.
     */
    override fun onPageSelected(page: Int) = viewModel.getDiaries(page, pageStateMachine)
}
