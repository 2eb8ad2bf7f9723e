/*
 * Staff profile screen titled "My Profile" on the shared ProfileListFragment; a
 * StaffProfileViewModel supplies its items and does the loading.
 */
package com.prineren.essms.modules.profile.teacher

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.profile.ProfileListFragment
import com.prineren.shared.states.DataFetchState

class StaffProfileFragment : ProfileListFragment() {
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = StaffProfileViewModel()
    }
    /**
     * The factory runs only when no view model exists for this fragment yet, so a kept view model
     * reuses its loaded items.
     */
    private val viewModel by viewModels<StaffProfileViewModel> { factory }

    override fun getTitle() = "My Profile"
    override fun getItems() = viewModel.items
    override fun getProfile(stateMachine: MutableLiveData<DataFetchState>) = viewModel.getProfile(stateMachine)

    companion object {
        fun get() = StaffProfileFragment()
    }
}
