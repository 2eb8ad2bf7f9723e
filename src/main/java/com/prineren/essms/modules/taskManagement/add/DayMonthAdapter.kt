/*
 * Shows user-added day-month rows through one delegate, which builds DayMonthViewHolder rows wired
 * to the same onDelete callback.
 */
package com.prineren.essms.modules.taskManagement.add

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.shared.constants.CardConstants

class DayMonthAdapter(private val onDelete: (Int) -> Unit) : BaseAdapter() {
    init {
        // Runs at construction, so the delegate exists before any row is created.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.DAY_MONTH_H_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = DayMonthViewHolder(parent, onDelete)
        }
    }
}
