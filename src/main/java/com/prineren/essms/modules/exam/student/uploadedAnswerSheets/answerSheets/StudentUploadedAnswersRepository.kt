/*
 * Fetches an attempt's answer files through the answer-sheet contract, unchanged, so any
 * implementation of that contract can be passed in.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.answerSheets

import com.prineren.essms.modules.exam.checking.DigitalExamCheckingDataContract
import com.prineren.essms.modules.exam.model.GetStudentFilesGetRequestParam
import com.prineren.essms.modules.exam.model.StudentAnswerFileApiModel
import com.prineren.remote.ApiResponseCallBack

class StudentUploadedAnswersRepository(private val apiService: DigitalExamCheckingDataContract) {
    fun getAnswerSheet(params: GetStudentFilesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentAnswerFileApiModel>) {
        apiService.getAnswerSheet(params, responseCallBack)
    }
}
