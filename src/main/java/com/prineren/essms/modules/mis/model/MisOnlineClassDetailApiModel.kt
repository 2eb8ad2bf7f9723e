package com.prineren.essms.modules.mis.model

/**
 * A section's online classes with their attendance; classStatus is "true" while a class is on.
 */
data class MisOnlineClassDetailApiModel(val onlineClassDetails: List<OnlineClassDetail>) {
    data class OnlineClassDetail(
        val setupRecordId: Int,
        val subjectName: String,
        val topicName: String,
        val className: String,
        val sectionName: String,
        val totalStudent: Int,
        val inStudents: Int,
        val percentage: Double,
        val onlineClassLink: String,
        val classStatus: String,
        val fromTime: String?,
        val toTime: String?
    )
}
