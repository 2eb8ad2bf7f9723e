/*
 * Gson model of the per-student rows of one diary; the outer class only groups DiaryGridDetailed.
 */
package com.prineren.essms.modules.diary.model

import com.google.gson.annotations.SerializedName

class DiaryStudentListApiModel {
    /**
     * Every field is nullable because Gson leaves null for any key missing from the JSON.
     */
    class DiaryGridDetailed(
        @SerializedName("DiaryUploadID") val diaryUploadID: String?,
        @SerializedName("StudentName") val studentName: String?,
        @SerializedName("AdmissionNo") val admissionNo: String?,
        @SerializedName("ClassSection") val classSection: String?,
        @SerializedName("UploadedDate") val uploadedDate: String?,
        @SerializedName("Status") val status: String?,
        @SerializedName("DiarySubject") val diarySubject: String?,
        @SerializedName("ReplyStatus") val replyStatus: String?
    )
}
