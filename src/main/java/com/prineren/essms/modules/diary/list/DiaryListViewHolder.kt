/*
 * Draws one diary row with its title, uploader, date and status, and shows the reply-required
 * label only when the item needs a reply. Taps report the holder's adapter position rather than
 * the item.
 */
package com.prineren.essms.modules.diary.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.diary.model.DiaryListItem
import com.prineren.shared.utils.inflate

class DiaryListViewHolder(parent: ViewGroup, private val listener: DiaryListListener) :
    BaseViewHolder(parent.inflate(R.layout.diary_list_view_holder)) {

    override fun bindView(item: RecyclerViewListItem) {
        item as DiaryListItem
        itemView.findViewById<TextView>(R.id.diary_title_tv).text = item.title
        itemView.findViewById<TextView>(R.id.diary_uploaded_by_tv).text = item.uploadedBy
        itemView.findViewById<TextView>(R.id.diary_date_tv).text = item.uploadedDate
        itemView.findViewById<TextView>(R.id.diary_status_tv).text = item.status
        // GONE rather than INVISIBLE, so rows without the label take no space for it.
        itemView.findViewById<View>(R.id.diary_reply_required_tv).visibility = if (item.isReplyRequired) View.VISIBLE else View.GONE
        // adapterPosition is read when the row is tapped, so it reflects moves made since the
        // bind, and it can be NO_POSITION (-1) while the item is being removed.
        itemView.setOnClickListener { listener.onDiaryClicked(adapterPosition) }
    }

    interface DiaryListListener {
        fun onDiaryClicked(position: Int)
    }
}
