package com.prineren.essms.modules.profile.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * The top row of a profile: photo, name and one line under it.
 */
class ProfileHeaderItem(val image: String, val name: String, val detail: String) : RecyclerViewListItem {
    override val viewType = CardConstants.PROFILE_HEADER_ADAPTER
    override val unique: Any get() = this
}
