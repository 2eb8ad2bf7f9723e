/*
 * A date header row for the list: the date string is its unique key, so two headers with the same
 * date share one key.
 */
package com.prineren.essms.modules.classactivity.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

data class ClassActivityDateHeaderItem(
    val date: String
) : RecyclerViewListItem {
    override val unique: String
        get() = date
    override val viewType: Int
        get() = CardConstants.CLASS_ACTIVITY_DATE_HEADER
}
