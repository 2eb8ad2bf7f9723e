/*
 * One student's row for a diary, with whether that student must reply.
 */
package com.prineren.essms.modules.diary.model

class DiaryStudentListItem(
    val diaryId: String,
    val studentName: String,
    val admissionNo: String,
    val classSection: String,
    val uploadedDate: String,
    val status: String,
    val subject: String,
    val isReplyRequired: Boolean
)
