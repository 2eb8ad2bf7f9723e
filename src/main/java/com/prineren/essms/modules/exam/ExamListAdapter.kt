package com.prineren.essms.modules.exam

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.core.BaseViewHolder

/**
 * A list of one row type: create makes the view holder of each row.
 */
class ExamListAdapter(private val viewType: Int, private val create: (ViewGroup) -> BaseViewHolder) : BaseAdapter() {
    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[viewType] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = create(parent)
        }
    }
}
