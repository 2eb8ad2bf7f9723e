/*
 * Draws an attachment card: the title, then one inflated text row per attachment, each passing its
 * own attachment to the listener on tap.
 */
package com.prineren.essms.common.views.attachmentCardView

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.shared.utils.inflate

class AttachmentCardViewHolder(parent: ViewGroup, private val listener: AttachmentCardListener) :
    BaseViewHolder(parent.inflate(R.layout.attachment_card_view_item)) {

    interface AttachmentCardListener {
        fun onAttachmentClicked(attachment: AttachmentExtra)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // The cast throws if any other item type reaches this holder.
        val card = item as AttachmentCardViewItem
        itemView.findViewById<TextView>(R.id.attachment_card_title).text = card.title
        val files = itemView.findViewById<LinearLayout>(R.id.attachment_card_files)
        // Holders are reused, so the rows from the card bound before are removed first; without
        // this, rebinding would stack the old files above the new ones.
        files.removeAllViews()
        card.attachments.forEach { attachment ->
            (files.inflate(R.layout.attachment_card_file_item) as TextView).apply {
                text = attachment.fileName
                setOnClickListener { listener.onAttachmentClicked(attachment) }
                files.addView(this)
            }
        }
    }
}
