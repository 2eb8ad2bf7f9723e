/*
 * Its view type routes it to the ProfileAdapter item delegate, and unique is the instance itself.
 */
package com.prineren.essms.modules.profile.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A titled group of profile rows.
 */
class ProfileItem(val title: String, val items: List<ProfileDetailItem>) : RecyclerViewListItem {
    override val viewType = CardConstants.PROFILE_ITEM_ADAPTER
    override val unique: Any get() = this
}
