/*
 * Binds an AttachmentItem as a report card row with its type and title, and sends taps on the row
 * to the listener with that item.
 */
package com.prineren.essms.modules.reportCard

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.shared.utils.inflate

class ReportCardViewHolder(parent: ViewGroup, private val listener: ReportCardListener) :
    BaseViewHolder(parent.inflate(R.layout.report_card_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        item as AttachmentItem
        itemView.findViewById<TextView>(R.id.report_card_type_tv).text = item.type
        itemView.findViewById<TextView>(R.id.report_card_title_tv).text = item.title
        // Set again on every bind, so a recycled row reports the item bound last.
        itemView.setOnClickListener { listener.onReportCardClicked(item) }
    }

    interface ReportCardListener {
        fun onReportCardClicked(item: AttachmentItem)
    }
}
