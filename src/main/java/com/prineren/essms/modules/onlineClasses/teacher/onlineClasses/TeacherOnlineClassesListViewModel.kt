/*
 * Shows one course's online classes to a teacher, with filtering, opening a class link and
 * deleting a class. A single mutable `params` object holds the course id plus filter values;
 * `onFiltersApplied` overwrites it and reloads through `loadOnlineClass`. `loadOnlineClass`
 * refills `items`, which the click handlers index directly, so indexes passed to them must come
 * from the current `items` list. The last applied filters are kept so `getTeacherFiltersExtra` can
 * pass them back to the filter screen.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.filters.onlineClass.TeacherOnlineClassFiltersExtra
import com.prineren.essms.modules.onlineClasses.OnlineClassTransformer
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassParams
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListItem
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListParams
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.TeacherOnlineClassesListExtra
import com.prineren.essms.navigation.UploadOnlineClassExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class TeacherOnlineClassesListViewModel(extra: TeacherOnlineClassesListExtra) : BaseViewModel() {

    /**
     * Null until the first `onFiltersApplied` call; it is only passed back to the filter screen
     * and is never read for the request itself.
     */
    private var appliedFilters: AppliedFilters? = null
    val title: String = extra.courseName
    private val subjectId: String = extra.courseId
    private val repository = TeacherOnlineClassesListRepository(
            TeacherOnlineClassesListDataContract.getInstance()
    )
    private val transformer = OnlineClassTransformer
    val items: MutableList<RecyclerViewListItem> = mutableListOf()

    // "-1" and "01/01/1900" mean "no filter" for ids and dates
    private val params = TeacherOnlineClassListParams(subjectId, "-1", "-1", "-1", "-1", "-1",
            "01/01/1900", "01/01/1900", "01/01/1900", "01/01/1900")


    /**
     * Each call clears `items` and fetches with whatever `params` currently holds, so filters
     * applied earlier still apply on a plain reload.
     */
    fun loadOnlineClass(stateMachine: MutableLiveData<DataFetchState>) {
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        repository.fetchOnlineClassesForTeacher(params, object :
                ApiResponseCallBack<TeacherOnlineClassListApiModel> {
            override fun onSuccess(response: TeacherOnlineClassListApiModel?) {
                response?.run {
                    // True only when the list is non-null and empty; a null list falls through to
                    // the transformer.
                    if (this.onlineClassDetail?.size == 0) {
                        stateMachine.postValue(DataFetchState.Error(StandardizedError(
                                displayError = "No Data found"
                        )))
                        // `run` is inline, so this returns from `onSuccess` and skips the
                        // `Success` post below.
                        return
                    }
                    // If the transformer returns null, `items` stays empty but `Success` is still
                    // posted.
                    transformer.transformSubjectDetailToItem(this)?.let {
                        items.addAll(it)
                    }
                    stateMachine.postValue(DataFetchState.Success)
                } ?: stateMachine.postValue(DataFetchState.Error(StandardizedError(displayError = "No Data found")))
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })

    }

    /**
     * `index` must point at a `TeacherOnlineClassListItem` in `items`; any other row type makes
     * the cast throw.
     */
    fun onOpenLinkClicked(index: Int, callBack: (Segue) -> Unit) {
        val item = items[index] as TeacherOnlineClassListItem
        callBack(Segue.Attachment(AttachmentExtra(fileName = item.topicName, fileURL = item.onlineClassUrl)))
    }

    fun onDeleteOnlineClassClicked(index: Int, stateMachine: MutableLiveData<DataFetchState>) {
        val item = items[index] as TeacherOnlineClassListItem
        val params = DeleteOnlineClassParams(recordId = item.recordId)
        stateMachine.postValue(DataFetchState.Loading)
        repository.deleteOnlineClass(params, object : ApiResponseCallBack<DeleteOnlineClassApiModel> {
            override fun onSuccess(response: DeleteOnlineClassApiModel?) {
                // Deletion counts as successful only when the first `resultInfo` entry has
                // `result` 1; otherwise the server's `msgout` is shown if present, else the
                // fallback text.
                if (response == null || response.resultInfo.isEmpty() || response.resultInfo.first().result != 1) {
                    stateMachine.postValue(DataFetchState.Error(StandardizedError(
                            displayError = response?.resultInfo?.firstOrNull()?.msgout
                                    ?: "Failed to delete online setup, try again later"
                    )))
                } else {
                    // The row is removed locally without reloading, so every later row's index
                    // shifts down by one.
                    items.removeAt(index)
                    stateMachine.postValue(DataFetchState.Success)
                }
            }

            // Failures leave `items` untouched.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })

    }

    /**
     * Carries the course id and title to the upload screen.
     */
    fun getUploadOnlineClassExtra() = UploadOnlineClassExtra(
            subjectId, title
    )

    /**
     * Every null filter field resets to its "no filter" value, so a filter cleared in `newFilters`
     * also drops out of the request; the list then reloads immediately.
     */
    fun onFiltersApplied(newFilters: AppliedFilters, stateMachine: MutableLiveData<DataFetchState>) {
        appliedFilters = newFilters
        params.sessionId = newFilters.sessionId ?: "-1"
        params.streamId = newFilters.streamId ?: "-1"
        params.classId = newFilters.classId ?: "-1"
        params.sectionId = newFilters.sectionId ?: "-1"
        params.groupId = newFilters.groupId ?: "-1"
        params.creationFromDate = newFilters.creationFromDate ?: "01/01/1900"
        params.creationToDate = newFilters.creationToDate ?: "01/01/1900"
        params.classFromDate = newFilters.classFromDate ?: "01/01/1900"
        params.classToDate = newFilters.classToDate ?: "01/01/1900"
        loadOnlineClass(stateMachine)
    }

    /**
     * Passes back the last applied filters, null if none were applied, so the filter screen can
     * start from them.
     */
    fun getTeacherFiltersExtra() = TeacherOnlineClassFiltersExtra(
            appliedFilters, subjectId
    )
}
