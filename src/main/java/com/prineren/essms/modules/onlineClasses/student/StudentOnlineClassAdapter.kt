/*
 * Adapter for the student's online class list. It has one card type, and every view holder it
 * creates reports taps to the listener it was given.
 */
package com.prineren.essms.modules.onlineClasses.student

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.modules.onlineClasses.views.OnlineClassViewHolder
import com.prineren.shared.constants.CardConstants

class StudentOnlineClassAdapter(private val listener: OnlineClassViewHolder.OnlineClassListListeners) : BaseAdapter() {
    /**
     * Delegates are registered in init, so the map is filled before any view holder is requested.
     */
    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.ONLINE_CLASS_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = OnlineClassViewHolder(parent, listener)
        }
    }
}
