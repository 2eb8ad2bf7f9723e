/*
 * Binds the pager row: the page label from a format string, and previous and next buttons that
 * report the neighbouring page number to the listener.
 */
package com.prineren.essms.common.views.pagerFooterView

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.utils.inflate

class PagerFooterViewHolder(parent: ViewGroup, private val listener: PagerFooterListener) :
    BaseViewHolder(parent.inflate(R.layout.pager_footer_view_holder)) {

    override fun bindView(item: RecyclerViewListItem) {
        item as PagerFooterItem
        itemView.findViewById<TextView>(R.id.pager_footer_page_tv).text =
            itemView.context.getString(R.string.pager_footer_page, item.page)
        // There is no page before the first.
        itemView.findViewById<TextView>(R.id.pager_footer_previous_btn).apply {
            // INVISIBLE rather than GONE keeps the button's space, so the label and next button
            // stay in place; on page 1 the hidden button takes no taps, so it never reports page
            // 0.
            visibility = if (item.page > 1) View.VISIBLE else View.INVISIBLE
            setOnClickListener { listener.onPageSelected(item.page - 1) }
        }
        itemView.findViewById<TextView>(R.id.pager_footer_next_btn).setOnClickListener { listener.onPageSelected(item.page + 1) }
    }

    interface PagerFooterListener {
        fun onPageSelected(page: Int)
    }
}
