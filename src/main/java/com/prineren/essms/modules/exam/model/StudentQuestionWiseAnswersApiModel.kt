/*
 * Gson model of per-question marks; marks are floats, and a null list gives no rows in
 * ExamTransformers.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

data class StudentQuestionWiseAnswersApiModel(
    @SerializedName("StudentQuestionMarks")
    val studentQuestionMarks: List<StudentQuestionMark>?
) {
    data class StudentQuestionMark(
        @SerializedName("QuestionNo")
        val questionNo: String,
        @SerializedName("MaxMarks")
        val maxMarks: Float,
        @SerializedName("ObtainedMarks")
        val obtainedMarks: Float
    )
}
