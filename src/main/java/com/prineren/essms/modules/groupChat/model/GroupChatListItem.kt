package com.prineren.essms.modules.groupChat.model

import com.prineren.core.RecyclerViewListItem

class GroupChatListItem(
    val groupId : String,
    val groupTitle : String,
    val groupIcon : String
    ) : RecyclerViewListItem {


    override val viewType: Int
        get() = 93

    /**
     * Returns the item itself, so identity is by instance, not groupId.
     */
    override val unique: GroupChatListItem
        get()= this

}
