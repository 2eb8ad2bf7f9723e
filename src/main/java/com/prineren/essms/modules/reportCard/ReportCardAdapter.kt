/*
 * Adapter for report cards: rows of the attachment view type are built as ReportCardViewHolder,
 * each given the listener for taps.
 */
package com.prineren.essms.modules.reportCard

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.shared.constants.CardConstants

class ReportCardAdapter(private val listener: ReportCardViewHolder.ReportCardListener) : BaseAdapter() {
    init {
        // Registered at construction, before any data arrives.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.ATTACHMENT_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = ReportCardViewHolder(parent, listener)
        }
    }
}
