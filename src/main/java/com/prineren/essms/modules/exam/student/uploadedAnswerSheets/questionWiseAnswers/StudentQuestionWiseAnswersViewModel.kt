/*
 * Loads the marks for each question of one attempt and turns them into list rows, followed by a
 * totals row. getQuestionWiseAnswers posts Loading and requests the marks through the repository.
 * Each transformed row goes into both the displayed items and a private answersItems list. Max and
 * obtained marks are then summed over answersItems and Success is posted; an empty or failed
 * response posts Error instead.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.exam.ExamTransformers
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersApiModel
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersItem
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersParams
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

import java.math.BigDecimal

class StudentQuestionWiseAnswersViewModel(extra: StudentUploadedAnswersExtra) : BaseViewModel() {
    private val attemptId = extra.attemptId
    private val repository = StudentQuestionWiseAnswersRepository(StudentQuestionWiseAnswersDataContract.get())
    private val transformer = ExamTransformers
    /**
     * The totals row built below goes only into items, not here, so the sums cover question rows
     * alone; this list is never cleared, so a second successful call sums both batches.
     */
    private val answersItems = mutableListOf<StudentQuestionWiseAnswersItem>()

    val items: MutableList<RecyclerViewListItem> = mutableListOf()

    fun getQuestionWiseAnswers(
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = StudentQuestionWiseAnswersParams(
            userId = appControllerContract.userId,
            deviceId = appControllerContract.deviceId(),
            authenticationId = appControllerContract.authenticationId,
            attemptId = attemptId
        )
        repository.getStudentAnswers(params, object :
                ApiResponseCallBack<StudentQuestionWiseAnswersApiModel> {
            override fun onSuccess(response: StudentQuestionWiseAnswersApiModel?) {
                // A null response, or a studentQuestionMarks list that is null or empty, takes the
                // error branch.
                if (response != null && response.studentQuestionMarks?.isNotEmpty() == true){
                    transformer.transformStudentQuestionWiseAnswersApiToItems(response).map {
                        items.add(it)
                        answersItems.add(it)
                    }
                    // Sum via BigDecimal to avoid float rounding drift in the totals row
                    val totalMaxMarks = answersItems.map {
                        // Each mark passes through its decimal string before becoming a
                        // BigDecimal, so marks of 2.5 and 1.5 become exactly 2.5 and 1.5, and the
                        // fold from zero gives 4.0.
                        it.maxMarks.toString().toBigDecimal()
                    }.fold(BigDecimal.ZERO) { sum, element ->
                        sum.add(element)
                    }
                    val totalObtainedMarks = answersItems.map {
                        it.obtainedMarks.toString().toBigDecimal()
                    }.fold(BigDecimal.ZERO) { sum, element ->
                        sum.add(element)
                    }
                    // The totals row is added after every question row, and its sums are turned
                    // back into Float for the item's constructor.
                    items.add(StudentQuestionWiseAnswersItem(
                        "Total",
                        totalMaxMarks.toFloat(),
                        totalObtainedMarks.toFloat()
                    ))
                    stateMachine.postValue(DataFetchState.Success)
                } else {
                    stateMachine.postValue(DataFetchState.Error(
                        StandardizedError(displayError = "No Question Wise Marks...")
                    ))
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
