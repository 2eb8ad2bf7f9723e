/*
 * Gson model of the completed-tests answer: one entry per finished attempt, with its window,
 * status and marks.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

data class CompletedTestApiModel(
    @SerializedName("CompletedTest")
    val completedTest: List<CompletedTest>
) {
    /**
     * Only testURL is typed nullable, yet Gson fills fields reflectively and leaves any absent key
     * null whatever the Kotlin type; marks stay strings, and ExamTransformers turns attemptID into
     * a string.
     */
    data class CompletedTest(
        @SerializedName("AttemptID")
        val attemptID: Int,
        @SerializedName("TestName")
        val testName: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("TestDescription")
        val testDescription: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("ActiveUpto")
        val activeUpto: String,
        @SerializedName("DurationInMin")
        val durationInMin: Int,
        @SerializedName("AllowUpload")
        val allowUpload: Boolean,
        @SerializedName("TestStatus")
        val testStatus: String,
        @SerializedName("TestURL")
        val testURL: String?,
        @SerializedName("TotalMarks")
        val totalMarks: String,
        @SerializedName("ObtainedMarks")
        val obtainedMarks: String
    )
}
