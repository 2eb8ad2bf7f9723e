/*
 * Loads the uploaded answer files of one attempt for a view. getAnswerSheets posts Loading and
 * requests the files through the repository. It then fills items and a matching list of file URLs,
 * answerFiles, and posts Success or Error to the caller's LiveData. setupView tells the caller,
 * synchronously, whether the extra carried a testUrl.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.answerSheets

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.exam.ExamTransformers
import com.prineren.essms.modules.exam.checking.DigitalExamCheckingDataContract
import com.prineren.essms.modules.exam.model.GetStudentFilesGetRequestParam
import com.prineren.essms.modules.exam.model.StudentAnswerFileApiModel
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StudentUploadedAnswersViewModel(extra: StudentUploadedAnswersExtra) : BaseViewModel() {
    private val attemptId = extra.attemptId
    val testUrl = extra.testUrl
    private val repository = StudentUploadedAnswersRepository(DigitalExamCheckingDataContract.get())
    private val transformer = ExamTransformers

    val items: MutableList<RecyclerViewListItem> = mutableListOf()
    val answerFiles: ArrayList<String> = arrayListOf()

    /**
     * Calls the closure exactly once: with true when testUrl is non-empty, and with false
     * otherwise.
     */
    fun setupView(closure: ((Boolean) -> Unit)){
        if (testUrl != ""){
            closure(true)
        }else{
            closure(false)
        }
    }
    fun getAnswerSheets(
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        stateMachine.postValue(DataFetchState.Loading)
        // The user, device and authentication values come from the base class's
        // appControllerContract; only attemptId comes from the extra.
        val param = GetStudentFilesGetRequestParam(
            userId = appControllerContract.userId,
            deviceId = appControllerContract.deviceId(),
            authenticationId = appControllerContract.authenticationId,
            attemptId = attemptId
        )
        repository.getAnswerSheet(param, object : ApiResponseCallBack<StudentAnswerFileApiModel> {
            override fun onSuccess(response: StudentAnswerFileApiModel?) {
                // A null response and a null or empty file list both take the error branch, since
                // isNotEmpty() == true is false when studentAnswerFiles is null.
                if(response != null && response.studentAnswerFiles?.isNotEmpty() == true){
                    // items and answerFiles are appended in the same loop, so answerFiles[i] is
                    // the URL of the i-th item added here; neither list is cleared, so each
                    // successful call adds to what earlier calls left.
                    transformer.transformStudentFilesToPhotoItems(response).map {
                        items.add(it)
                        answerFiles.add(it.url)
                    }
                    stateMachine.postValue(DataFetchState.Success)
                }else{
                    stateMachine.postValue(DataFetchState.Error(
                        StandardizedError(displayError = "No Answer Files...")
                    ))
                }

            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
