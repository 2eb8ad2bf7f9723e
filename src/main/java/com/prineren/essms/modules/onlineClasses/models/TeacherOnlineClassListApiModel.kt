/*
 * Maps a JSON response onto Kotlin objects through Gson, which picks each property by the key in
 * its SerializedName annotation. The outer class holds two lists, and each element of a list is
 * one of the two nested classes. Every property is nullable, because Gson leaves a property null
 * when its key is absent from the JSON.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.google.gson.annotations.SerializedName

/**
 * Either list is null, not empty, when its key is missing, so callers must null-check before
 * iterating.
 */
data class TeacherOnlineClassListApiModel(
    @SerializedName("OnlineClassDetail")
    val onlineClassDetail: List<OnlineClassDetail>?,
    @SerializedName("SubjectDetail")
    val subjectDetail: List<SubjectDetail>?
) {

    /**
     * Keys must match the JSON exactly, including case: this class reads "Enteredby" while
     * SubjectDetail reads "EnteredBy". Dates and times stay as raw strings and are never parsed
     * here.
     */
    data class OnlineClassDetail(
        @SerializedName("ClassSection")
        val classSection: String?,
        @SerializedName("ClassTime")
        val classTime: String?,
        @SerializedName("EnteredDate")
        val enteredDate: String?,
        @SerializedName("Enteredby")
        val enteredby: String?,
        @SerializedName("EntryDate")
        val entryDate: String?,
        @SerializedName("GroupName")
        val groupName: String?,
        @SerializedName("IncludeAttendance")
        val includeAttendance: String?,
        @SerializedName("OnlineClassLink")
        val onlineClassLink: String?,
        @SerializedName("RecordId")
        val recordId: Int?,
        @SerializedName("SortDate")
        val sortDate: String?,
        @SerializedName("SubjectName")
        val subjectName: String?,
        @SerializedName("TopicName")
        val topicName: String?,
        @SerializedName("UserPassword")
        val userPassword: String?
    )

    /**
     * Numeric fields are Int?, so a missing or JSON-null value arrives as null rather than 0.
     */
    data class SubjectDetail(
        @SerializedName("EnteredBy")
        val enteredBy: String?,
        @SerializedName("EntryDate")
        val entryDate: String?,
        @SerializedName("HostName")
        val hostName: String?,
        @SerializedName("IpAddress")
        val ipAddress: String?,
        @SerializedName("LectureReq")
        val lectureReq: Int?,
        @SerializedName("MainSubjectId")
        val mainSubjectId: Int?,
        @SerializedName("McAddress")
        val mcAddress: String?,
        @SerializedName("ModifyBy")
        val modifyBy: String?,
        @SerializedName("ModifyDate")
        val modifyDate: String?,
        @SerializedName("PrintName")
        val printName: String?,
        @SerializedName("PrintOrder")
        val printOrder: Int?,
        @SerializedName("SchoolId")
        val schoolId: Int?,
        @SerializedName("SubjectCode")
        val subjectCode: String?,
        @SerializedName("SubjectId")
        val subjectId: Int?,
        @SerializedName("SubjectName")
        val subjectName: String?
    )
}
