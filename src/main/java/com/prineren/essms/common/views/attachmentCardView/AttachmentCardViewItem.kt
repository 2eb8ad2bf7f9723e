package com.prineren.essms.common.views.attachmentCardView

import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.shared.constants.CardConstants

/**
 * A titled card of attachments; a tap on one opens it in the attachment viewer.
 */
data class AttachmentCardViewItem(
    val title: String,
    val attachments: MutableList<AttachmentExtra>,
    val isDeletable: Boolean
) : RecyclerViewListItem {
    override val viewType = CardConstants.ATTACHMENT_CARD_VIEW_ADAPTER
    override val unique: Any get() = this
}
