/*
 * Binds one GroupChatListItem row by loading its icon, setting its title, and reporting taps on
 * its clickable area with the item's groupId. Activities implement GroupChatListListener to
 * receive those taps.
 */
package com.prineren.essms.modules.groupChat

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.groupChat.model.GroupChatListItem
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.setImageRes

class GroupChatListViewHolder(parent: ViewGroup, private val listener: GroupChatListListener):
    BaseViewHolder(parent.inflate(R.layout.group_chat_list_view_holder)){
    override fun bindView(item: RecyclerViewListItem) {
        (item as GroupChatListItem).apply {
            itemView.findViewById<ImageView>(R.id.teacher_image)
                .setImageRes(itemView.context, R.drawable.ic_user_placeholder, item.groupIcon, true)
            itemView.findViewById<TextView>(R.id.name_teacher).text=item.groupTitle
            // The listener is set again on every bind so that, after recycling, it reports the
            // groupId of the item currently shown.
            itemView.findViewById<LinearLayout>(R.id.gridMoreLayoutss_groupchat).setOnClickListener {
                listener.onChatClicked(item.groupId)
            }

        }

    }

    interface GroupChatListListener{
        fun onChatClicked(groupId:String)
    }
}
