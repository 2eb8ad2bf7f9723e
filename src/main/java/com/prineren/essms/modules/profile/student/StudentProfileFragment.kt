/*
 * Student profile screen on the shared ProfileListFragment, titled "Student Profile"; a
 * StudentProfileViewModel supplies its items and does the loading.
 */
package com.prineren.essms.modules.profile.student

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.modules.profile.ProfileListFragment
import com.prineren.shared.states.DataFetchState

class StudentProfileFragment : ProfileListFragment() {
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = StudentProfileViewModel()
    }
    /**
     * viewModels runs the factory only when no view model exists yet, so a view model kept across
     * recreation keeps its loaded items.
     */
    private val viewModel by viewModels<StudentProfileViewModel> { factory }

    override fun getTitle() = "Student Profile"
    override fun getItems() = viewModel.items
    override fun getProfile(stateMachine: MutableLiveData<DataFetchState>) = viewModel.getProfile(stateMachine)

    companion object {
        fun get() = StudentProfileFragment()
    }
}
