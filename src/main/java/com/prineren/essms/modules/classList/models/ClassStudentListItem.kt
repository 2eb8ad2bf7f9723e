/*
 * One student row for the class list; its view type is the key StudentListAdapter registers, and
 * studentId serves as its identity.
 */
package com.prineren.essms.modules.classList.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

data class ClassStudentListItem(
    val studentId: String,
    val name: String,
    val admissionNo: String,
    val classSection: String,
    val fatherName: String,
    val contactNo: String
) : RecyclerViewListItem {
    override val viewType = CardConstants.CLASS_STUDENT_LIST_ADAPTER
    override val unique: Any get() = studentId
}
