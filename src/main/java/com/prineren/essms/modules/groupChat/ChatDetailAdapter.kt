/*
 * On construction, registers a single delegate, ChatDetailDelegate, under
 * CardConstants.CHAT_DETAIL_ADAPTER, passing on the listener and viewType.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.core.BaseAdapter
import com.prineren.shared.constants.CardConstants

class ChatDetailAdapter(
    private val listener: ChatDetailViewHolder.ChatDetailListener,
    val viewType: String,

):BaseAdapter(){
    init {
        initDelegates()
    }

    override fun initDelegates() {
        this.delegates[CardConstants.CHAT_DETAIL_ADAPTER] = ChatDetailDelegate(listener,viewType)
    }
}
