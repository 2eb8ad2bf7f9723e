package com.prineren.essms.modules.reportCard.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty list, so a response without "ReportCards" means no report card.
 */
data class ReportCardApiModel(
    @SerializedName("ReportCards")
    val reportCards: List<ReportCard> = listOf()
) {
    data class ReportCard(
        @SerializedName("TitleName")
        val titleName: String,
        @SerializedName("FileUrl")
        val fileUrl: String
    )
}
