package com.prineren.core

/**
 * A row of a BaseAdapter: viewType picks the delegate that creates its view holder.
 */
interface RecyclerViewListItem {
    val viewType: Int
    val unique: Any
}
