/*
 * Gson target for one page of the diary grid. Every field is nullable because Gson leaves missing
 * keys null, and IsSeen is the only one read as a number.
 */
package com.prineren.essms.modules.diary.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the diary grid. Gson leaves a missing key null.
 */
class DiaryListApiModel(
    @SerializedName("DiaryGrid")
    val diaryGridList: List<DiaryGrid>?
) {
    /**
     * One diary row as the server sends it; ids and dates stay as text, with no parsing here.
     */
    class DiaryGrid(
        @SerializedName("DiaryUploadID") val diaryUploadID: String?,
        @SerializedName("DiaryUploadGroupID") val diaryUploadGroupID: String?,
        @SerializedName("DiarySubject") val diarySubject: String?,
        @SerializedName("UploadedBy") val uploadedBy: String?,
        @SerializedName("UploadedDate") val uploadedDate: String?,
        @SerializedName("Newupload") val newupload: String?,
        @SerializedName("ReplyStatus") val replyStatus: String?,
        @SerializedName("IsSeen") val isSeen: Int?,
        @SerializedName("Status") val status: String?,
        @SerializedName("ClassSection") val classSection: String?
    )
}
