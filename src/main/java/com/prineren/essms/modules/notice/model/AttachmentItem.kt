package com.prineren.essms.modules.notice.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A file: its url, title and type (both usually the file name), and whether the user may delete it.
 */
data class AttachmentItem(
    val url: String,
    val title: String,
    val type: String,
    val isDeletable: Boolean = false
) : RecyclerViewListItem {
    override val viewType = CardConstants.ATTACHMENT_ADAPTER
    override val unique: Any get() = this
}
