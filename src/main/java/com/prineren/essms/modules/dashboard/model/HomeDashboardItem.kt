package com.prineren.essms.modules.dashboard.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants
import com.prineren.shared.models.DashboardItems

/**
 * A dashboard tile: its title, icon URL ("" for the placeholder) and what it opens.
 */
data class HomeDashboardItem(val title: String, val icon: String, val type: DashboardItems) : RecyclerViewListItem {
    override val viewType = CardConstants.HOME_ADAPTER
    override val unique: Any
        get() = title
}
