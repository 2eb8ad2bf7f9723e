package com.prineren.essms.modules.classactivity.models

import com.prineren.core.RecyclerViewListItem

data class ClassActivityDateHeaderItem(
    val date: String
) : RecyclerViewListItem {
    /**
     * Headers are keyed by their date string, so two headers for one date share a key.
     */
    override val unique: String
        get() = date
    override val viewType: Int
        get() = 89
}
