/*
 * Lists the submissions for one content record and lets the teacher search them, open one, or
 * change its status. The view model owns the items and the network calls. This activity only
 * rebinds the adapter from viewModel.items, either when a fetch state arrives on stateMachine or
 * when the search changes. A status change goes from the row's button to the view model, then to a
 * dialog, and then to updateStatus. updateStatus reports through the same stateMachine, so a
 * finished update redraws the list the same way a refresh does.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.AcademicContentStatus
import com.prineren.essms.modules.academicContent.views.AcademicContentStatusDialog
import com.prineren.essms.modules.academicContent.views.AcademicContentSubmissionViewHolder
import com.prineren.essms.navigation.AcademicContentSubmissionListExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar
import java.util.Locale

/**
 * The students' submissions of a content record (from the extra; a pull reloads them), with search
 * and a status change per submission.
 */
class AcademicContentSubmissionListActivity : BaseListActivity(),
    AcademicContentSubmissionViewHolder.AcademicContentSubmissionListener,
    AcademicContentStatusDialog.AcademicContentStatusListener {
    /**
     * The extra is required: the !! makes the first access throw if the activity was started
     * without it.
     */
    private val extra by lazy { intent.getParcelableExtra<AcademicContentSubmissionListExtra>(AcademicContentSubmissionListExtra.extraKey)!! }
    private val adapter by lazy { AcademicContentSubmissionListAdapter(this) }
    private val factory = object : BaseViewModelFactory() {
        // The factory reads extra only when the view model is first created, so the intent is
        // already available by then.
        override fun createViewModel() = AcademicContentSubmissionListViewModel(extra)
    }
    private val viewModel by viewModels<AcademicContentSubmissionListViewModel> { factory }
    /**
     * Refresh and status updates both post here; the observer set in onCreate turns each posted
     * state into a rebind.
     */
    private val stateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = LinearLayoutManager(this)
    override fun getListAdapter() = adapter
    override fun showSearchBar() = true
    /**
     * A pull asks the view model to reload the list, and the result comes back through
     * stateMachine.
     */
    override fun onRefresh() = viewModel.getSubmissionList(stateMachine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academic_content_submission_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig(
            title = getString(R.string.academic_content_submissions, extra.mode.title),
            showBackButton = true,
            onBackClick = { finish() }
        ))
        setupSearchBar(ESSMSSearchBar.SearchBarConfig(getString(R.string.academic_content_submission_search_hint), object : ESSMSSearchBar.SearchBarInterface {
            // The query is lowercased with Locale.ENGLISH so the result does not depend on the
            // device language. The view model then filters and calls bindList.
            override fun afterTextChanged(query: String) = viewModel.filter(query.lowercase(Locale.ENGLISH), ::bindList)
            override fun onReset() = viewModel.resetSearchBar(::bindList)
        }))
        // Each state goes to onState, with bindList as the block it is given.
        stateMachine.observe(this) { state -> onState(state) { bindList() } }
        // Shows whatever items the view model already holds, before any fetch state arrives.
        bindList()
    }

    /**
     * The view model turns the submission's record detail id into a destination, and Navigator
     * opens it from this activity.
     */
    override fun onStudentSelected(recordId: String) = viewModel.onStudentSelected(recordId) { Navigator.navigateTo(it, this) }

    /**
     * The row position goes to the view model, which supplies the value the dialog is built with.
     * The dialog reports the chosen status back through onStatusChanged.
     */
    override fun onStatusSelected(index: Int) = viewModel.onStudentStatusChangeSelected(index) {
        AcademicContentStatusDialog(this, it, this).show()
    }

    /**
     * The update posts to stateMachine, so its result takes the same onState path as a refresh.
     */
    override fun onStatusChanged(status: AcademicContentStatus, recordId: String, index: Int) =
        viewModel.updateStatus(recordId, status, stateMachine)

    /**
     * Pushes the view model's current items to the adapter; every search, reset and state change
     * ends up here.
     */
    private fun bindList() = adapter.updateData(viewModel.items)
}
