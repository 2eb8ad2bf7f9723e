/*
 * One row of a student's online class list, with the link to join and whether the class is locked.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class OnlineClassItem(
    val recordId: String,
    val subjectName: String,
    val topicName: String,
    val classDateTime: String,
    val detail: String,
    val teacherName: String,
    val classUrl: String,
    val isLocked: Boolean
) : RecyclerViewListItem {
    override val viewType = CardConstants.ONLINE_CLASS_ADAPTER
    /**
     * This is not a data class, so unique matches only the same instance.
     */
    override val unique: Any get() = this
}
