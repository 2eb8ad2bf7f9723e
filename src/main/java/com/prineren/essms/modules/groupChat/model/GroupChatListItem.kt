/*
 * Wraps one group's id, title and icon as a recycler list row of the group-chat card type.
 */
package com.prineren.essms.modules.groupChat.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class GroupChatListItem(
    val groupId : String,
    val groupTitle : String,
    val groupIcon : String
    ) : RecyclerViewListItem {


    override val viewType: Int
        get() = CardConstants.GROUPCHAT_LIST_ADAPTER

    /**
     * Not a data class, so equality checks on this value are by reference.
     */
    override val unique: GroupChatListItem
        get()= this

}
