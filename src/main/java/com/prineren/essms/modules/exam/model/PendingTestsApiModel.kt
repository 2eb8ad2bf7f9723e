/*
 * Describes a Gson-parsed response whose top-level "PendingTest" array becomes a list of
 * PendingTest entries, each mapping one JSON object's keys to Kotlin properties through
 * @SerializedName.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by the annotation strings, so JSON keys must match them exactly, including the
 * all-lowercase "screenswitchingcount" and "screensharing"; Kotlin property names can be renamed
 * freely.
 */
data class PendingTestsApiModel(
    @SerializedName("PendingTest")
    val pendingTest: List<PendingTest>
) {
    /**
     * ActiveFrom and ActiveUpto stay raw strings here and are not parsed. Nullable fields become
     * null when their key is absent; Gson can also leave the non-null fields null despite their
     * types, since it bypasses Kotlin's null checks.
     */
    data class PendingTest(
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("ActiveUpto")
        val activeUpto: String,
        @SerializedName("AllowUpload")
        val allowUpload: Boolean,
        @SerializedName("AttemptID")
        val attemptID: Int,
        @SerializedName("ClassSection")
        val classSection: String,
        @SerializedName("DurationInMin")
        val durationInMin: Int,
        @SerializedName("QuizName")
        val quizName: String,
        @SerializedName("SessionName")
        val sessionName: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("TestDescription")
        val testDescription: String,
        @SerializedName("TestID")
        val testID: Int,
        @SerializedName("TestName")
        val testName: String,
        @SerializedName("TestURL")
        val testURL: String?,
        @SerializedName("PhotoUploadTime")
        val photoUploadTime: Int?,
        @SerializedName("PhotoClickSeconds")
        val photoClickedSeconds: Int?,
        @SerializedName("CheatingProtection")
        val cheatingProtection: Int?,
        @SerializedName("MCQSubmitButton")
        val mcqSubmitButton: Int?,
        @SerializedName("screenswitchingcount")
        val screenSwitchCount: Int?,
        @SerializedName("screensharing")
        val screenSharing: Int?,
        @SerializedName("PDFUpload")
        val isPdf: Boolean?,
        @SerializedName("PDFFileURL")
        val pdfUrl: String?
    )
}
