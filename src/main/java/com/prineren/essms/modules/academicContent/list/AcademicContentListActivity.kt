/*
 * Builds its view model from the parcelable extra, sets up the toolbar and search bar, and loads
 * the list on create and on pull to refresh. Fetch progress goes through stateMachine to onState,
 * whose success path redraws the adapter from viewModel.items; search and reset redraw through the
 * callbacks they pass to the view model. Row taps and the add button let the view model pick a
 * Segue, which Navigator opens.
 */
package com.prineren.essms.modules.academicContent.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.views.StudentAcademicContentListViewHolder
import com.prineren.essms.modules.academicContent.views.TeacherAcademicContentListViewHolder
import com.prineren.essms.navigation.AcademicContentListExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar
import java.util.Locale

/**
 * Homework or assignments (the extra's mode): a parent's student rows or a teacher's rows, with search.
 */
class AcademicContentListActivity : BaseListActivity(),
    StudentAcademicContentListViewHolder.StudentAcademicContentListener,
    TeacherAcademicContentListViewHolder.TeacherAcademicContentListener {
    private val adapter by lazy { AcademicContentListAdapter(this, this) }
    private val factory = object : BaseViewModelFactory() {
        // The extra is required, since a missing one throws from !!. viewModels calls this factory
        // only when the model is first needed, which happens in onCreate after intent is set.
        override fun createViewModel() =
            AcademicContentListViewModel(intent.getParcelableExtra(AcademicContentListExtra.extraKey)!!)
    }
    private val viewModel by viewModels<AcademicContentListViewModel> { factory }
    /**
     * One state machine serves every fetch on this screen; it is observed in onCreate before the
     * first onRefresh.
     */
    private val stateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = LinearLayoutManager(this)
    override fun getListAdapter() = adapter
    override fun showSearchBar() = true
    override fun onRefresh() = viewModel.getAcademicContentList(stateMachine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academic_content_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig(
            title = viewModel.title,
            showBackButton = true,
            onBackClick = { finish() },
            showRightButton = viewModel.isAllowedToUpload,
            rightButtonConfig = ESSMSToolbar.RightButtonConfig(R.drawable.ic_academic_content_add) {
                viewModel.onAddButtonTapped(::navigate)
            }
        ))
        setupSearchBar(ESSMSSearchBar.SearchBarConfig(getString(R.string.academic_content_search_hint), object : ESSMSSearchBar.SearchBarInterface {
            // The query is lowercased with the English locale, so filtering doesn't depend on the
            // device language.
            override fun afterTextChanged(query: String) = viewModel.filter(query.lowercase(Locale.ENGLISH), ::bindList)
            override fun onReset() = viewModel.resetFilters(::bindList)
        }))
        // No failure handler is passed, so on Error only the loader is hidden and the error shown,
        // and the list keeps its current rows.
        stateMachine.observe(this) { state -> onState(state) { bindList() } }
        onRefresh()
    }

    override fun onStudentItemSelected(contentId: String) = viewModel.onStudentItemSelected(contentId, ::navigate)

    override fun onTeacherItemSelected(recordId: String) = viewModel.onTeacherItemSelected(recordId, ::navigate)

    private fun bindList() = adapter.updateData(viewModel.items)

    private fun navigate(segue: Segue) = Navigator.navigateTo(segue, this)
}
