/*
 * Builds a ChatDetailViewHolder for each new row and passes the click listener on to it.
 */
package com.prineren.essms.modules.groupChat

import android.view.ViewGroup
import com.prineren.core.BaseDelegate

class ChatDetailDelegate(private val listener: ChatDetailViewHolder.ChatDetailListener, viewType:String) : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): ChatDetailViewHolder {
        return ChatDetailViewHolder(parent, listener)
    }
}
