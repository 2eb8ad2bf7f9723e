/*
 * One school branch row of the MIS dashboard list.
 */
package com.prineren.essms.modules.mis.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A school branch row of the MIS dashboard.
 */
data class MisDashboardItems(
    val brancheName: String,
    val employeeData: String,
    val schoolName: String,
    val studentData: String,
    val totalSeats: String,
    val enquiryToday: String,
    val registrationToday: String,
    val admissionToday: String,
    val schoolId: Int
) : RecyclerViewListItem {
    /**
     * Selects the MIS_ADAPTER card for this row.
     */
    override val viewType = CardConstants.MIS_ADAPTER
    /**
     * The data class itself is its identity, so two rows equal in every field count as the same
     * item.
     */
    override val unique: Any
        get() = this
}
