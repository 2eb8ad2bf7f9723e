/*
 * Shows the message log of one group chat. The group id comes from the launching intent, a view
 * model fetches the log, and the result arrives as DataFetchState values on pageStateMachine.
 * Loading shows the loader, Success hides it and hands the view model's items to the adapter, and
 * Error hides it and displays the error. onCreate sets up the toolbar, then the observer and the
 * list, and only then starts the fetch.
 */
package com.prineren.essms.modules.groupChat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prineren.core.BaseActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.navigation.NoticeDetailExtra
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError
import com.prineren.shared.widgets.ESSMSToolbar

class ChatDetailActivity : BaseActivity(),ChatDetailViewHolder.ChatDetailListener {
    private var viewType = "You"

    private val layoutManager = LinearLayoutManager(this)
    private val adapter: ChatDetailAdapter by lazy {
        ChatDetailAdapter( this,viewType)
    }

    /**
     * The intent must carry a string under NoticeDetailExtra.extraKey; if it is absent, the !!
     * throws when the view model is first created.
     */
    private val factory: BaseViewModelFactory = object : BaseViewModelFactory() {
        override fun createViewModel(): ChatDetailViewModel {
            return ChatDetailViewModel(intent.getStringExtra(NoticeDetailExtra.extraKey)!!)
        }
    }
    private val viewModel: ChatDetailViewModel by viewModels { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatdetail)
        findViewById<ESSMSToolbar>(R.id.toolbar)
            .initialize(

                ESSMSToolbar.ToolbarConfig(
                    title = "Chat",
                    showBackButton = true,
                    onBackClick = {super.onBackPressed()}
                )
            )
        init()
        getChats()
    }

    private fun init() {
        // Each state the view model posts maps to one UI step, and the observer is tied to this
        // activity's lifecycle.
        pageStateMachine.observe(this, Observer {
            when (it) {
                is DataFetchState.Loading -> loading()
                is DataFetchState.Success -> success()
                is DataFetchState.Error -> error(it.error)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerview).adapter = this.adapter
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
    }

    private fun getChats() {
        viewModel.getChatLogs(pageStateMachine)
    }

    private fun bindAdapter() {
        adapter.updateData(viewModel.items)
    }

    private fun loading() {
        showLoader()
    }

    /**
     * The view model's items are read only here, after it has posted Success, so the list is
     * filled only once the fetch has finished.
     */
    private fun success() {
        dismissLoader()
        bindAdapter()
    }

    private fun error(standardError:StandardizedError) {
        dismissLoader()
        displayError(this, standardError)

    }

    override fun onChatClicked(groupId: String) {
        
    }
}
