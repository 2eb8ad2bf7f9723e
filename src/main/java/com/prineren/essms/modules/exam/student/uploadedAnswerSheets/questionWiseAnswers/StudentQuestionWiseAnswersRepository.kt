/*
 * Passes the question-wise marks request unchanged to the data contract it was built with, adding
 * no state or checks. Results and errors reach the callback exactly as the contract sends them.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers

import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersParams
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersApiModel
import com.prineren.remote.ApiResponseCallBack

class StudentQuestionWiseAnswersRepository(private val apiService: StudentQuestionWiseAnswersDataContract) {
    fun getStudentAnswers(params: StudentQuestionWiseAnswersParams, responseCallBack: ApiResponseCallBack<StudentQuestionWiseAnswersApiModel>) {
        apiService.getStudentAnswers(params, responseCallBack)
    }
}
