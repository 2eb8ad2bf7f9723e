/*
 * Fetches the current student's report cards and exposes them as attachment rows. getReportCards
 * posts Loading, then sends user, authentication, device, school and student ids. On success each
 * report card is mapped to an AttachmentItem and appended to reportCards before Success is posted.
 * An empty list is reported as an Error with a display message, and repository failures are passed
 * through as Error.
 */
package com.prineren.essms.modules.reportCard

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.fileName

class ReportCardViewModel : BaseViewModel() {
    private val repository = ReportCardRepository(ReportCardDataContract.get())
    /**
     * Filled in server order by getReportCards.
     */
    val reportCards = mutableListOf<RecyclerViewListItem>()

    fun getReportCards(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val param = ReportCardGetRequestParam(
            appControllerContract.userId,
            appControllerContract.authenticationId,
            appControllerContract.deviceId(),
            appControllerContract.schoolId,
            appControllerContract.studentId
        )

        repository.getReportCards(param, object : ApiResponseCallBack<ReportCardApiModel> {
            override fun onSuccess(response: ReportCardApiModel?) {
                // A null response posts no state, so observers stay on Loading.
                response?.let { apiModel ->
                    if (apiModel.reportCards.isNotEmpty()) {
                        // map is used only for its side effect; each converted item is appended to
                        // reportCards.
                        transformToAttachmentItems(apiModel = apiModel).map {
                            reportCards.add(it)
                        }
                        stateMachine.postValue(DataFetchState.Success)
                    } else {
                        // No report cards becomes an Error rather than an empty Success, so the
                        // screen can show the message text instead of a blank list.
                        stateMachine.postValue(
                            DataFetchState.Error(
                                error = StandardizedError(
                                    displayError = "Report Card will be available as & when applicable"
                                )
                            )
                        )
                    }
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    private fun transformToAttachmentItems(apiModel: ReportCardApiModel): List<AttachmentItem> {
        // url and title both come from fileUrl, with title being its fileName() result; type comes
        // from applying fileName() to titleName.
        return apiModel.reportCards.map {
            AttachmentItem(
                url = it.fileUrl,
                title = it.fileUrl.fileName(),
                type = it.titleName.fileName()
            )
        }
    }
}
