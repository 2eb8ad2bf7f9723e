/*
 * A class-activity list row holding period, subject, date and description, shown with the
 * class-activity list view type.
 */
package com.prineren.essms.modules.classactivity.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

data class ClassActivityItem(
    var PeriodNo: String,
    var SubjectName: String,
    var activityDate: String,
    var description: String,
) : RecyclerViewListItem {
    /**
     * The item is its own key, so data-class equality over all four mutable fields decides
     * identity, and changing any field changes the key.
     */
    override val unique: ClassActivityItem
        get() = this
    override val viewType: Int
        get() = CardConstants.CLASS_ACTIVITY_LIST_ADAPTER
}
