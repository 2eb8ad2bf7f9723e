/*
 * Shows the students of one class section. The view model is built from the parcelable
 * StudentListExtra in the launching intent. onRefresh asks it to load into the state LiveData, and
 * on success the observer pushes viewModel.items into the adapter. A row's call button reports
 * back through the listener, and the activity opens the dialer with that number.
 */
package com.prineren.essms.modules.classList.studentList

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.classList.views.ClassStudentListViewHolder
import com.prineren.essms.navigation.StudentListExtra
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * The students of the class section named by the StudentListExtra; a row's call button opens the
 * dialer with the number.
 */
internal class StudentListActivity : BaseListActivity(), ClassStudentListViewHolder.ClassStudentListListener {
    private val factory: BaseViewModelFactory = object : BaseViewModelFactory() {
        override fun createViewModel() =
            StudentListViewModel(intent.getParcelableExtra(StudentListExtra.extraKey)!!)
    }
    private val viewModel: StudentListViewModel by viewModels { factory }
    private val adapter by lazy { StudentListAdapter(this) }
    private val stateMachine = MutableLiveData<DataFetchState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig(viewModel.title, true, { finish() }))
        // Only a successful load rebinds the list, taking the items the view model filled before
        // it posted the state.
        stateMachine.observe(this) { state -> onState(state) { adapter.updateData(viewModel.items) } }
        onRefresh()
    }

    override fun getLayoutManager() = LinearLayoutManager(this)
    override fun getListAdapter() = adapter
    override fun onRefresh() {
        // Used for the first load from onCreate and for every refresh; each call reloads the whole
        // section.
        viewModel.loadStudents(stateMachine)
    }

    override fun onCallButtonClicked(contactNo: String) {
        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNo")))
    }
}
