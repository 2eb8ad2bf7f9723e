/*
 * Declares the single call that fetches a student's question-wise marks, answered through a
 * callback. get() returns the shared ExamApiService object as the implementation.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers

import com.prineren.essms.modules.exam.ExamApiService
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersParams
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersApiModel
import com.prineren.remote.ApiResponseCallBack

interface StudentQuestionWiseAnswersDataContract {
    fun getStudentAnswers(params: StudentQuestionWiseAnswersParams, responseCallBack: ApiResponseCallBack<StudentQuestionWiseAnswersApiModel>)

    companion object {
        fun get(): StudentQuestionWiseAnswersDataContract = ExamApiService
    }
}
