/*
 * Shared logic for the student and staff profile screens: the fragment owns a DataFetchState
 * LiveData, observes it for the view's lifetime and hands it to the subclass's getProfile. Loading
 * shows the host's loader; Success hides it and fills the list from getItems; Error hides it and
 * shows the error.
 */
package com.prineren.essms.modules.profile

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
 * A profile as a list (header, then groups of rows), loaded by the subclass's view model.
 */
abstract class ProfileListFragment : Fragment(R.layout.fragment_profile) {
    private val adapter = ProfileAdapter()
    private val stateMachine = MutableLiveData<DataFetchState>()

    abstract fun getTitle(): String
    abstract fun getItems(): List<RecyclerViewListItem>
    /**
     * getItems is read only on Success, so the subclass must have its items ready before posting
     * that state.
     */
    abstract fun getProfile(stateMachine: MutableLiveData<DataFetchState>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val screen = requireActivity() as BaseActivity
        stateMachine.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DataFetchState.Loading -> screen.showLoader()
                is DataFetchState.Success -> {
                    screen.dismissLoader()
                    adapter.updateData(getItems())
                }
                is DataFetchState.Error -> {
                    screen.dismissLoader()
                    displayError(screen, event.error)
                }
            }
        }
        // Runs on each view creation, so a recreated view fetches the profile again.
        getProfile(stateMachine)
    }
}
