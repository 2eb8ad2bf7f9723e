/*
 * Adapter with one delegate, the home tile holder, which carries the dashboard's listener so tile
 * taps reach the activity.
 */
package com.prineren.essms.modules.dashboard

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.shared.constants.CardConstants

class DashboardAdapter(private val listener: DashboardTileViewHolder.DashboardTileListener) : BaseAdapter() {
    init {
        // Registered in the constructor, before any tiles are set.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.HOME_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = DashboardTileViewHolder(parent, listener)
        }
    }
}
