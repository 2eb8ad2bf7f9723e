/*
 * A diary entry shaped as a list row, drawn by the DIARY_LIST_ADAPTER card.
 */
package com.prineren.essms.modules.diary.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class DiaryListItem(
    val diaryId: String,
    val diaryGroupId: String,
    val title: String,
    val uploadedBy: String,
    val uploadedDate: String,
    val newUpload: String,
    val isReplyRequired: Boolean,
    val isSeen: Boolean,
    val status: String,
    val classSection: String
) : RecyclerViewListItem {
    override val viewType = CardConstants.DIARY_LIST_ADAPTER
    /**
     * The row is its own key; as this is not a data class, two rows with equal fields still
     * differ.
     */
    override val unique: Any get() = this
}
