/*
 * Registers a single GroupChatListDelegate under CardConstants.GROUPCHAT_LIST_ADAPTER, so rows of
 * that type get view holders that report taps to the given listener.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.core.BaseAdapter
import com.prineren.shared.constants.CardConstants

class GroupChatListAdapter(private val listener: GroupChatListViewHolder.GroupChatListListener):BaseAdapter() {
    init {
        initDelegates()
    }
    override fun initDelegates() {
        delegates[CardConstants.GROUPCHAT_LIST_ADAPTER] = GroupChatListDelegate(listener)

    }

}
