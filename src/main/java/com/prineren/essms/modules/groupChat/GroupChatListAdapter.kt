package com.prineren.essms.modules.groupChat

import com.prineren.core.BaseAdapter

class GroupChatListAdapter(private val listener: GroupChatListViewHolder.GroupChatListListener):BaseAdapter() {
    /**
     * Registers the delegate at construction, before any row is created.
     */
    init {
        initDelegates()
    }
    override fun initDelegates() {
        // 93 is the view type key for group chat rows
        delegates[93] = GroupChatListDelegate(listener)

    }

}
