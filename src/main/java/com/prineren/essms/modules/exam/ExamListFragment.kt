/*
 * Base class for the exam tabs: a subclass supplies the adapter, rows, title and load(), and this
 * class wires them together. onViewCreated binds the recyclerview, observes stateMachine, then
 * calls load(), which posts Loading and then Success or Error to that LiveData. On Success the
 * rows are read from items() again, so the view model must fill them before posting.
 */
package com.prineren.essms.modules.exam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prineren.core.BaseActivity
import com.prineren.core.BaseAdapter
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError

/**
 * A tab of an exam screen: its layout's recyclerview shows items() once load() posts Success; the
 * host's loader shows while loading, and an error shows as a toast.
 */
abstract class ExamListFragment : Fragment() {
    /**
     * Owned by the fragment, so it outlives the view; subclasses pass it into their view model's
     * load call.
     */
    protected val stateMachine = MutableLiveData<DataFetchState>()
    abstract val adapter: BaseAdapter
    abstract fun items(): List<RecyclerViewListItem>
    abstract fun load()
    abstract fun getTitle(): String
    open fun getLayout() = R.layout.fragment_exam_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Bound to the view's lifecycle, so a new view gets a new observer and is first handed the
        // last posted state.
        stateMachine.observe(viewLifecycleOwner) { state ->
            val host = requireActivity() as BaseActivity
            when (state) {
                is DataFetchState.Loading -> host.showLoader()
                is DataFetchState.Success -> {
                    host.dismissLoader()
                    adapter.updateData(items())
                }
                is DataFetchState.Error -> {
                    host.dismissLoader()
                    displayError(host, state.error)
                }
            }
        }
        // Runs on every view creation, so returning to the tab from the back stack fetches again.
        load()
    }

    // The host hands every result of a screen it opened to its fragments (refreshFragment).
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for every result, whatever its request or result code.
        load()
    }
}
