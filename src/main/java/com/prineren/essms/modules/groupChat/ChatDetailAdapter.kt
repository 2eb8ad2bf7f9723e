package com.prineren.essms.modules.groupChat

import com.prineren.core.BaseAdapter

class ChatDetailAdapter(
    private val listener: ChatDetailViewHolder.ChatDetailListener,
    val s: String,

):BaseAdapter(){
    /**
     * Delegates are filled at construction, before any view holder is requested.
     */
    init {
        initDelegates()
    }

    override fun initDelegates() {
        // The single delegate is stored under key 94.
        this.delegates[94] = ChatDetailDelegate(listener,s)
    }
}
