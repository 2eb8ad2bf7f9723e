package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName
import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A user-defined recurrence date; sent with a saved task as {"Day", "Month"}.
 */
class DayMonthItem(
    @SerializedName("Day") val day: String,
    @SerializedName("Month") val month: String
) : RecyclerViewListItem {
    override val viewType: Int get() = CardConstants.DAY_MONTH_H_ADAPTER
    override val unique: Any get() = this
}
