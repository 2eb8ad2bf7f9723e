/*
 * Adapter for profile lists with two row kinds: the header view type is built as a
 * ProfileHeaderViewHolder and the item view type as a ProfileItemViewHolder.
 */
package com.prineren.essms.modules.profile

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.shared.constants.CardConstants

class ProfileAdapter : BaseAdapter() {
    init {
        // Both delegates are registered at construction, before any data arrives.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.PROFILE_HEADER_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = ProfileHeaderViewHolder(parent)
        }
        delegates[CardConstants.PROFILE_ITEM_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = ProfileItemViewHolder(parent)
        }
    }
}
