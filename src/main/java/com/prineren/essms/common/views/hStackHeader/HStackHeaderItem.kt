package com.prineren.essms.common.views.hStackHeader

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A header row: the titles side by side, one equal column each.
 */
class HStackHeaderItem(val titles: List<String>) : RecyclerViewListItem {
    override val viewType: Int get() = CardConstants.H_STACK_HEADER_ADAPTER
    override val unique: Any get() = this
}
