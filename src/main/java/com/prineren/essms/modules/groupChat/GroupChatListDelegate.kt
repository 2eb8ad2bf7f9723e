/*
 * Creates GroupChatListViewHolder rows for the adapter and passes each one the same listener that
 * the delegate was given.
 */
package com.prineren.essms.modules.groupChat

import android.view.ViewGroup
import com.prineren.core.BaseDelegate

class GroupChatListDelegate(private val listener: GroupChatListViewHolder.GroupChatListListener): BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): GroupChatListViewHolder {
        return GroupChatListViewHolder(parent,listener)
    }

}
