/*
 * Adapter for task lists with two row kinds: task rows built as TasksViewHolder and header rows
 * built as HStackHeaderViewHolder.
 */
package com.prineren.essms.modules.taskManagement

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.common.views.hStackHeader.HStackHeaderViewHolder
import com.prineren.shared.constants.CardConstants

/**
 * onTap defaults to null, and then task rows get no click listener; when given, it receives the
 * tapped row's position.
 */
class TasksAdapter(private val onTap: ((Int) -> Unit)? = null) : BaseAdapter() {
    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.TASKS_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = TasksViewHolder(parent, onTap)
        }
        delegates[CardConstants.H_STACK_HEADER_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = HStackHeaderViewHolder(parent)
        }
    }
}
