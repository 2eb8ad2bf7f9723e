/*
 * Gson model of an attempt's answer files; ExamTransformers reads a null list or file URL as
 * empty.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

data class StudentAnswerFileApiModel(
    @SerializedName("StudentAnswerFiles")
    val studentAnswerFiles: List<StudentAnswerFile>?
) {
    data class StudentAnswerFile(
        @SerializedName("FileName")
        val fileName: String,
        @SerializedName("FileURL")
        val fileUrl: String?
    )
}
