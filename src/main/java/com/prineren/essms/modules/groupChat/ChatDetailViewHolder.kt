/*
 * Shows one chat message row, inflated from item_chat_whatsapp_you, with the sender photo, name,
 * message text and entry time. A tap on the row is reported to the listener with the item's group
 * id.
 */
package com.prineren.essms.modules.groupChat

import android.util.Log
import android.view.ViewGroup
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.groupChat.model.ChatLogListItem
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.setImageRes
import kotlinx.android.synthetic.main.item_chat_whatsapp_you.view.*

class ChatDetailViewHolder(parent: ViewGroup, private val listener: ChatDetailListener) :
    BaseViewHolder(parent.inflate(R.layout.item_chat_whatsapp_you)){

    // ChatDetailActivity implements this listener and receives the group id of the tapped row.
    interface ChatDetailListener {
        fun onChatClicked(groupId: String)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // The cast assumes every row bound here is a ChatLogListItem; any other item type throws
        // ClassCastException.
        val item = item as ChatLogListItem
        val studentId = item.studentId
        val appController = AppControllerContract.get()
        val userStudentId = appController.studentId
        Log.e("Student_id ",studentId.toString())
        Log.e("user_id ",userStudentId.toString())
        itemView.image.setImageRes(itemView.context,R.drawable.ic_user_placeholder,item.UserPhotoURL, true)
            itemView.name.text=item.username
            itemView.description.text=item.Message
            itemView.text_time.text=item.EntryDate
            itemView.setOnClickListener{listener.onChatClicked(item.groupId)}
    }
}
