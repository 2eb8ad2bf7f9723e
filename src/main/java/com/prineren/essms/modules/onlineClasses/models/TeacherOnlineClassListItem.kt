/*
 * One row of a teacher's online class list. The class log-in is already split into username and
 * password.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class TeacherOnlineClassListItem(
    val recordId: String,
    val topicName: String,
    val subjectName: String,
    val classSection: String,
    val classTime: String,
    val groupName: String,
    val creationDate: String,
    val includeAttendance: String,
    val onlineClassUrl: String,
    val username: String,
    val password: String
) : RecyclerViewListItem {
    override val viewType = CardConstants.ONLINE_CLASS_SUBJECT_DETAIL_ADAPTER
    /**
     * This is not a data class, so unique compares by instance, and the rows of a reloaded list
     * never equal the old ones.
     */
    override val unique: Any get() = this
}
