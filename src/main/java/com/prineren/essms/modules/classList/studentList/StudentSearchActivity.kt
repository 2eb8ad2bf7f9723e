/*
 * Shows a searchable student list driven by a local LiveData state machine: Loading shows the
 * loader, and Success pushes viewModel.items into the adapter. Typing filters the rows locally on
 * every keystroke, and once the query is longer than three characters it also asks the view model
 * to load students for that text. Shorter queries and a reset restore the list through
 * resetSearchBar. Each row's call button needs CALL_PHONE, which PermissionProvider checks before
 * an ACTION_CALL intent starts. The outcome of a permission request is only reported back as a
 * toast.
 */
package com.prineren.essms.modules.classList.studentList

import android.Manifest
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
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.providers.PermissionProvider
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar
import com.prineren.shared.widgets.ToastType

internal class StudentSearchActivity : BaseListActivity(), ClassStudentListViewHolder.ClassStudentListListener {

    private val factory: BaseViewModelFactory = object : BaseViewModelFactory() {
        override fun createViewModel(): StudentSearchViewModel = StudentSearchViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_list)
        init()
        initSearchBar()
    }

    private fun init() {
        stateMachine.observe(this) { state ->
            when(state) {
                is DataFetchState.Loading -> showLoader()
                is DataFetchState.Success -> {
                    dismissLoader()
                    adapter.updateData(viewModel.items)
                }
                is DataFetchState.Error -> {
                    // Error only hides the loader; no message is shown here and the adapter keeps
                    // whatever rows it last had.
                    dismissLoader()
                }
            }
        }
        setupToolbar(ESSMSToolbar.ToolbarConfig(viewModel.title, true, { super.onBackPressed() }))
    }

    private fun initSearchBar() {
        val searchBarConfig = ESSMSSearchBar.SearchBarConfig(
            hint = "Search Students", listener = object : ESSMSSearchBar.SearchBarInterface {
                override fun afterTextChanged(query: String) {
                    searchMode = true
                    // The filter runs before the length check, so the adapter is rebound with
                    // locally filtered rows even when a remote search follows.
                    viewModel.filter(query) { bindAdapter() }
                    searchText = query
                    // For example, "abc" (3 characters) takes the reset branch, while "abcd" (4)
                    // starts a remote search.
                    if (searchText.length > 3) {
                        viewModel.loadStudents(stateMachine, searchText)
                    } else {
                        viewModel.resetSearchBar { adapter.updateData(viewModel.items) }
                    }
                }

                // Clearing searchMode here is its only reset; it is set on every text change
                // above.
                override fun onReset() {
                    searchMode = false
                    viewModel.resetSearchBar { adapter.updateData(viewModel.items) }
                }
            }, false, null)
        setupSearchBar(searchBarConfig)
    }

    /******* Callbacks *******/
    override fun showToolbar(): Boolean {
        return true
    }

    override fun showSearchBar(): Boolean {
        return true
    }

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(this)

    override fun getListAdapter(): StudentListAdapter = adapter

    override fun onRefresh() {
        // Pull-to-refresh repeats the last query, which is an empty string until something has
        // been typed.
        viewModel.loadStudents(stateMachine, searchText)
    }

    override fun onCallButtonClicked(contactNo: String) {
        // The call is placed only inside the granted branch; onRequestPermissionsResult below
        // shows a toast and does not start the call itself.
        permissionProvider.checkPermissions { granted ->
            if (granted) {
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$contactNo"))
                startActivity(callIntent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The boolean from processPermissionsResult picks the toast: a success-type message when
        // true, otherwise the default type with the please_accept_permission string.
        if (permissionProvider.processPermissionsResult(requestCode, permissions, grantResults)) {
            displayError(
                this, StandardizedError(
                    displayError = "Now you can proceed",
                    toastType = ToastType.SUCCESS
                )
            )
        } else {
            displayError(
                this, StandardizedError(
                    displayError = resources.getString(R.string.please_accept_permission)
                )
            )
        }
    }

    /*** private methods ***/
    private fun bindAdapter() {
        adapter.updateData(viewModel.items)
    }

    /** Declaration **/
    private val viewModel: StudentSearchViewModel by viewModels { factory }
    /**
     * Built on first use with this activity as the row listener, so the view holders' call clicks
     * land in onCallButtonClicked.
     */
    private val adapter by lazy { StudentListAdapter(this) }
    private val stateMachine: MutableLiveData<DataFetchState> = MutableLiveData<DataFetchState>()
    /**
     * Request code handed to PermissionProvider together with the CALL_PHONE permission.
     */
    private val permissionCode = 1023
    private var searchMode = false
    /**
     * Holds the latest query so that onRefresh can repeat the same search.
     */
    private var searchText = ""

    private val permissionProvider: PermissionProvider by lazy {
        PermissionProvider(this, listOf(Manifest.permission.CALL_PHONE), permissionCode)
    }
}
