package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * A student's submission as the teacher opens it: the files the student uploaded.
 */
data class TeacherAcademicContentStudentDetailApiModel(
    @SerializedName("UploadedFiles")
    val uploadedFiles: List<UploadedFile>
) {
    data class UploadedFile(
        @SerializedName("FileURL")
        val fileURL: String
    )
}
