/*
 * Subclasses give the title, the items to show, and load, which must post its states to
 * stateMachine. The observer shows the host's loader on Loading. Any other state hides the loader
 * and redraws the list from items, and an Error also shows the error, so after a failure the list
 * shows whatever items then holds.
 */
package com.prineren.essms.modules.taskManagement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prineren.core.BaseActivity
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError

/**
 * A tab of TaskManagementActivity: a list of tasks, loaded when the tab is created and again on
 * each result the activity hands on (refreshFragment).
 */
abstract class TasksFragment : Fragment(R.layout.fragment_tasks) {
    abstract val title: String
    abstract val items: List<RecyclerViewListItem>
    /**
     * Open so a subclass can put in an adapter with a tap handler; the default one gives rows no
     * click listener.
     */
    protected open val adapter = TasksAdapter()
    protected val stateMachine = MutableLiveData<DataFetchState>()

    abstract fun load()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.tasks_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TasksFragment.adapter
        }
        stateMachine.observe(viewLifecycleOwner) { state ->
            val activity = requireActivity() as BaseActivity
            if (state is DataFetchState.Loading) {
                activity.showLoader()
            } else {
                activity.dismissLoader()
                adapter.updateData(items)
                if (state is DataFetchState.Error) displayError(activity, state.error)
            }
        }
        load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after any activity result, whatever the request or result code.
        load()
    }
}
