/*
 * Describes the JSON body of a diary detail response so Gson can map it onto Kotlin objects: one
 * root holds a list object, which groups the diary's attachments, its header info, its message
 * thread and the student's details. Each field is bound to its JSON key by @SerializedName, so
 * Kotlin names can change but the annotation strings must match the server's keys.
 */
package com.prineren.essms.modules.diary.model

import com.google.gson.annotations.SerializedName

data class DiaryDetailApiModel(
    @SerializedName("list")
    val list: List
) {

    /**
     * Because this nested class is named List, a bare List inside DiaryDetailApiModel means this
     * class, so the collection fields spell out java.util.List instead.
     */
    data class List(
        @SerializedName("listDiaryAttachment")
        val listDiaryAttachment: java.util.List<DiaryAttachment>?,
        @SerializedName("listDiaryInfo")
        val listDiaryInfo: ListDiaryInfo,
        @SerializedName("listDiaryMsgDetail")
        val listDiaryMsgDetail: java.util.List<ListDiaryMsgDetail>?,
        @SerializedName("listStuInfo")
        val listStuInfo: ListStuInfo
    ) {
        data class DiaryAttachment(
            @SerializedName("FileName")
            val fileName: String,
            @SerializedName("FileUrl")
            val fileUrl: String
        )

        /**
         * Gson fills fields by reflection, so a key missing from the JSON can leave even a
         * non-null String here null at runtime; only the two collections are declared nullable.
         */
        data class ListDiaryInfo(
            @SerializedName("DiaryDesc")
            val diaryDesc: String,
            @SerializedName("DiarySubj")
            val diarySubj: String,
            @SerializedName("EnteredBy")
            val enteredBy: String,
            @SerializedName("IsSeen")
            val isSeen: String,
            @SerializedName("ReplyRequired")
            val replyRequired: String
        )

        data class ListStuInfo(
            @SerializedName("AdmissionNo")
            val admissionNo: String,
            @SerializedName("ClassSection")
            val classSection: String,
            @SerializedName("Email")
            val email: String,
            @SerializedName("FatherName")
            val fatherName: String,
            @SerializedName("ImageName")
            val imageName: String,
            @SerializedName("Isseen")
            val isseen: String,
            @SerializedName("MobileNo")
            val mobileNo: String?,
            @SerializedName("StuName")
            val stuName: String?
        )

        /**
         * Read and seen flags arrive as strings, not booleans, so callers must compare text
         * values.
         */
        data class ListDiaryMsgDetail(
            @SerializedName("Message")
            val message: String,
            @SerializedName("IsRead")
            val isRead: String,
            @SerializedName("EnteredBy")
            val enteredBy: String,
            @SerializedName("FileName")
            val fileName: String,
            @SerializedName("FileUrl")
            val fileURL: String,
            @SerializedName("SentDate")
            val sentDate: String,
            @SerializedName("SeenStatus")
            val seenStatus: String,
            @SerializedName("UserImage")
            val userImage: String
        )
    }
}
