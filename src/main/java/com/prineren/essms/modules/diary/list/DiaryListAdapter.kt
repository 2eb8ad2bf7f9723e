/*
 * Adapter for diary rows plus a pager footer; each delegate gets its own listener, so row taps go
 * to listener and page picks go to pagerListener.
 */
package com.prineren.essms.modules.diary.list

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.common.views.pagerFooterView.PagerFooterViewHolder
import com.prineren.shared.constants.CardConstants

class DiaryListAdapter(
    private val listener: DiaryListViewHolder.DiaryListListener,
    private val pagerListener: PagerFooterViewHolder.PagerFooterListener
) : BaseAdapter() {
    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.DIARY_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = DiaryListViewHolder(parent, listener)
        }
        // The footer has a view type of its own, so the diary rows and the page selector share one
        // list.
        delegates[CardConstants.PAGER_FOOTER_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = PagerFooterViewHolder(parent, pagerListener)
        }
    }
}
