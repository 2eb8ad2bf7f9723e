/*
 * Extending ArrayList lets Gson read the array straight into this class, with no TypeToken, and
 * lets ExamTransformers map over it.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

/**
 * The answer is a plain JSON array of exams.
 */
class ExamDateSheetApiModel : ArrayList<ExamDateSheetApiModel.ExamDateSheet>() {
    data class ExamDateSheet(
        @SerializedName("ExamName")
        val examName: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("ExamDate")
        val examDate: String,
        @SerializedName("ExamTime")
        val examTime: String
    )
}
