/*
 * Loads one day's online classes for a student into `items` and records attendance when a class is
 * joined. Both actions report progress through the `DataFetchState` LiveData the caller passes in:
 * `Loading` first, then `Success` or `Error`. `getOnlineClasses` refills `items` from the
 * repository response through `OnlineClassTransformer`, so callers should read `items` only after
 * `Success`. `onJoinTapped` sends a status update for one record and then hands the class link to
 * the caller as an attachment segue.
 */
package com.prineren.essms.modules.onlineClasses.student

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.onlineClasses.OnlineClassTransformer
import com.prineren.essms.modules.onlineClasses.models.GetOnlineClassesGetRequestParam
import com.prineren.essms.modules.onlineClasses.models.StudentOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateOnlineApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateStudentOnlineStatusGetRequestParam
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.essms.navigation.Segue
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StudentOnlineClassViewModel : BaseViewModel() {

    private val repository = StudentOnlineClassRepository(
            StudentOnlineClassesDataContract.getInstance()
    )
    private val transformer = OnlineClassTransformer
    val items: MutableList<RecyclerViewListItem> = mutableListOf()


    fun getOnlineClasses(date: String, stateMachine: MutableLiveData<DataFetchState>) {
        // Cleared before the request so rows from a previously loaded date never mix with the new
        // ones; the list stays empty while loading and after any error.
        items.clear()
        // `postValue` lets the state be set from whatever thread the repository callback runs on.
        stateMachine.postValue(DataFetchState.Loading)
        val param = GetOnlineClassesGetRequestParam(currentDate = date)
        repository.getOnlineClasses(param, object :
                ApiResponseCallBack<StudentOnlineClassApiModel> {
            override fun onSuccess(response: StudentOnlineClassApiModel?) {
                // `run` yields `Unit` from the if/else, so the elvis branch below fires only when
                // the response itself is null, reusing the same "no class" message.
                response?.run {
                    // A response with an empty subject list is shown as an error, not as an empty
                    // success; the message embeds the `date` string exactly as the caller passed
                    // it.
                    if (this.onlineSubjects.isNotEmpty()) {
                        items.addAll(transformer.transformListToStudentOnlineItems(this))
                        stateMachine.postValue(DataFetchState.Success)
                    } else {
                        stateMachine.postValue(DataFetchState.Error(StandardizedError(
                                displayError = "No online class scheduled for $date date"
                        )))
                    }
                } ?: stateMachine.postValue(DataFetchState.Error(StandardizedError(
                        displayError = "No online class scheduled for $date date"
                )))
            }


            // Network or server failures are forwarded unchanged, and `items` stays empty.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        }
        )
    }


    // The class link is opened whether or not the attendance update succeeds.
    fun onJoinTapped(recordId: String, url: String, topicName: String, stateMachine: MutableLiveData<DataFetchState>, callBack: (Segue) -> Unit) {
        stateMachine.postValue(DataFetchState.Loading)
        // `recordId` names the class record whose attendance status is updated.
        val param = UpdateStudentOnlineStatusGetRequestParam(recordId = recordId)
        repository.updateInStatus(param, object : ApiResponseCallBack<UpdateOnlineApiModel> {
            override fun onSuccess(response: UpdateOnlineApiModel?) {
                // The state is posted before navigation, so any loading indicator is cleared
                // before the link opens.
                stateMachine.postValue(DataFetchState.Success)
                callBack(Segue.Attachment(AttachmentExtra(fileName = topicName, fileURL = url)))
            }

            override fun onError(standardizedError: StandardizedError) {
                // The error is still surfaced to the UI even though the link opens right after.
                stateMachine.postValue(DataFetchState.Error(standardizedError))
                callBack(Segue.Attachment(AttachmentExtra(fileName = topicName, fileURL = url)))

            }

        })
    }

}
