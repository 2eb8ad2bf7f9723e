/*
 * Shows the user's group chats as a list and opens a chat when a row is tapped. onCreate sets up
 * the layout and toolbar, registers the observer on pageStateMachine, then starts the first fetch.
 * The view model is handed that LiveData to report Loading, Success or Error into. The observer
 * shows the loader on Loading, hides it on Success or Error, and then either rebinds the adapter
 * from viewModel.items or shows the error. Row taps come back through onChatClicked, and the view
 * model supplies the destination that Navigator opens.
 */
package com.prineren.essms.modules.groupChat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError
import com.prineren.shared.widgets.ESSMSToolbar

class GroupChatActivity : BaseListActivity(),GroupChatListViewHolder.GroupChatListListener{
    private val layoutManager = LinearLayoutManager(this)
    private val adapter by lazy { GroupChatListAdapter(this) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = GroupChatListViewModel()
    }
    private val viewModel by viewModels<GroupChatListViewModel> { factory }
    /**
     * Shared with the view model on each fetch; only this activity observes it.
     */
    private val pageStateMachine = MutableLiveData<DataFetchState>()
    override fun getLayoutManager(): LinearLayoutManager  = layoutManager
    override fun getListAdapter(): GroupChatListAdapter = adapter
    override fun onRefresh() {
        // Emptying items first means the Success rebind shows only what the new fetch puts into
        // the list.
        viewModel.items.clear()
        getChats()
    }
    private fun init() {
        pageStateMachine.observe(this) { event ->
            when (event) {
                is DataFetchState.Loading -> loading()
                is DataFetchState.Success -> success()
                is DataFetchState.Error -> error(event.error)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat)

        val toolbarConfig = ESSMSToolbar.ToolbarConfig(
            title = "Group Chat",
            showBackButton = true,
            onBackClick = {
                super.onBackPressed()
            }
        )
        setupToolbar(toolbarConfig)
        init()
        getChats()
    }

    /**
     * groupId is the tapped row's group, from GroupChatListViewHolder.
     */
    override fun onChatClicked(groupId: String) {
        // The view model resolves the tapped group and calls back with the value that Navigator
        // opens from this activity.
        viewModel.onChatClicked(groupId){
            Navigator.navigateTo(it, this)
        }
    }

    private fun getChats() {
        viewModel.getChats(pageStateMachine)
    }

    private fun bindAdapter() {
        // The whole current items list is handed over on every Success, so the adapter always
        // mirrors the view model's list.
        adapter.updateData(viewModel.items)
    }

    private fun loading() {
        showLoader()
    }

    private fun success() {
        dismissLoader()
        bindAdapter()
    }

    private fun error(standardError: StandardizedError) {
        dismissLoader()
        displayError(this, standardError)
    }


}
