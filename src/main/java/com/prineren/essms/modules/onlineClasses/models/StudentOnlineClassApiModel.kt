/*
 * Wraps the OnlineSubjects array returned for a student's online classes; Gson maps each field
 * from the JSON key in its @SerializedName annotation.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.google.gson.annotations.SerializedName

data class StudentOnlineClassApiModel(
    @SerializedName("OnlineSubjects")
    val onlineSubjects: List<OnlineSubject>
) {
    /**
     * One class per entry; classTime and onlineClassLink stay raw strings, and classStatus is the
     * only nullable field.
     */
    data class OnlineSubject(
        @SerializedName("ClassTime")
        val classTime: String,
        @SerializedName("Details")
        val details: String,
        @SerializedName("OnlineClassLink")
        val onlineClassLink: String,
        @SerializedName("RecordId")
        val recordId: Int,
        @SerializedName("SubjectID")
        val subjectID: Int,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("Teacher")
        val teacher: String,
        @SerializedName("TopicName")
        val topicName: String,
        @SerializedName("ClassStatus")
        val classStatus: Boolean?
    )
}
