/*
 * The answer-sheet route as an interface; get() returns ExamApiService, and
 * StudentUploadedAnswersRepository takes this type, so another implementation can be passed in.
 */
package com.prineren.essms.modules.exam.checking

import com.prineren.essms.modules.exam.ExamApiService
import com.prineren.essms.modules.exam.model.GetStudentFilesGetRequestParam
import com.prineren.essms.modules.exam.model.StudentAnswerFileApiModel
import com.prineren.remote.ApiResponseCallBack

interface DigitalExamCheckingDataContract {
    fun getAnswerSheet(params: GetStudentFilesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentAnswerFileApiModel>)

    companion object {
        fun get(): DigitalExamCheckingDataContract = ExamApiService
    }
}
