/*
 * A list row for one chat message, drawn with the CHAT_DETAIL_ADAPTER card type.
 */
package com.prineren.essms.modules.groupChat.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class ChatLogListItem(  val studentId: String,
                        val groupId: String,
                        val username: String,
                        val Message: String,
                        val EntryDate: String,
                        val UserPhotoURL: String
                        ): RecyclerViewListItem{
    /**
     * As a plain class that does not override equals, this key equals only the same instance, so
     * two rows with identical fields still count as different.
     */
    override val unique: Any get() = this
    override val viewType = CardConstants.CHAT_DETAIL_ADAPTER
}
