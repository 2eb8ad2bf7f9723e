/*
 * Turns each exam API model into the list rows its screen draws, keeping no state of its own.
 */
package com.prineren.essms.modules.exam

import com.prineren.essms.common.views.photoitem.PhotoItem
import com.prineren.essms.modules.exam.model.CompletedTestApiModel
import com.prineren.essms.modules.exam.model.ExamDateSheetApiModel
import com.prineren.essms.modules.exam.model.ExamDateSheetListItem
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.modules.exam.model.PendingTestsApiModel
import com.prineren.essms.modules.exam.model.StudentAnswerFileApiModel
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersApiModel
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersItem

object ExamTransformers {
    fun transformPendingExamsToGridItem(response: PendingTestsApiModel) = response.pendingTest.map {
        // activeDate joins the window, e.g. from "9:00" and upto "10:00" gives "9:00 - 10:00"; a
        // null test URL becomes an empty link.
        ExamGridItem(it.attemptID.toString(), it.testName, it.subjectName, it.testDescription,
            "${it.activeFrom} - ${it.activeUpto}", it.durationInMin, it.allowUpload, it.testURL.orEmpty())
    }

    fun transformCompletedExamsToGridItem(response: CompletedTestApiModel) = response.completedTest.map {
        // Same as pending plus status and marks, which pending rows leave at their empty defaults.
        ExamGridItem(it.attemptID.toString(), it.testName, it.subjectName, it.testDescription,
            "${it.activeFrom} - ${it.activeUpto}", it.durationInMin, it.allowUpload, it.testURL.orEmpty(),
            it.testStatus, it.totalMarks, it.obtainedMarks)
    }

    /**
     * The answer is itself the list, so it maps directly.
     */
    fun transformExamDateSheetListToItem(response: ExamDateSheetApiModel) = response.map {
        ExamDateSheetListItem(it.examName, it.subjectName, it.examDate, it.examTime)
    }

    /**
     * A missing file list gives no photos, and a missing URL an empty one.
     */
    fun transformStudentFilesToPhotoItems(response: StudentAnswerFileApiModel) =
        response.studentAnswerFiles.orEmpty().map { PhotoItem(it.fileUrl.orEmpty(), it.fileName) }

    fun transformStudentQuestionWiseAnswersApiToItems(response: StudentQuestionWiseAnswersApiModel) =
        response.studentQuestionMarks.orEmpty().map {
            // QuestionNo "3" becomes "Question 3", which is also the row's unique key.
            StudentQuestionWiseAnswersItem("Question ${it.questionNo}", it.maxMarks, it.obtainedMarks)
        }
}
