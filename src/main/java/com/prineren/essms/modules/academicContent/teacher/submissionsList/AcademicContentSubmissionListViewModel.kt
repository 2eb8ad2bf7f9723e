/*
 * Holds a teacher's list of student submissions for one academic content record, and handles
 * searching it, opening a student's detail and changing a submission's status. It keeps two lists:
 * allSubmissions is the full set, and items is the set on screen, which filter and resetSearchBar
 * rebuild from allSubmissions. Both lists start from the students in the screen extra, and
 * getSubmissionList replaces them from the server's detail response. updateStatus sends the new
 * status and, on success, runs getSubmissionList so that both lists show the change. Results go
 * through a DataFetchState LiveData that the caller passes in, and Loading is posted before each
 * request.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.essms.modules.academicContent.AcademicContentStatus
import com.prineren.essms.modules.academicContent.AcademicContentTransformer
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateParams
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailRequestParams
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailStudentListItems
import com.prineren.essms.modules.academicContent.teacher.detail.TeacherAcdDataContract
import com.prineren.essms.navigation.AcademicContentStatusExtra
import com.prineren.essms.navigation.AcademicContentSubmissionListExtra
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.TeacherAcademicContentStudentDetailExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

import java.util.Locale

/**
 * A class to Handle MVVM Logic of Academic Content
 *
 * @param extra extra to receive data into screen
 *
 * @see BaseViewModel
 */

class AcademicContentSubmissionListViewModel(extra: AcademicContentSubmissionListExtra) :
    BaseViewModel() {
    /**
     * Used only in init to seed the lists, so later fetches do not change it.
     */
    private val submissions: List<AcademicContentSubmissionModels> = extra.students
    private val transformer = AcademicContentTransformer
    private val mode: AcademicContentMode = extra.mode
    /**
     * Record id of the whole academic content, sent as acdRecordId when fetching; the recordId
     * parameters of onStudentSelected and updateStatus are separate values.
     */
    private val recordId = extra.recordId
    /**
     * The unfiltered source for filter and resetSearchBar; it is changed only in init and after a
     * fetch returns a response.
     */
    private val allSubmissions = mutableListOf<TeacherAcademicContentDetailStudentListItems>()
    /**
     * The list the screen shows; every rebuild after init clears it first, then calls back or
     * posts a state.
     */
    val items = mutableListOf<RecyclerViewListItem>()
    private val repository: AcademicContentSubmissionRepository =
        AcademicContentSubmissionRepository(
            AcademicContentSubmissionDataContract.get(),
            TeacherAcdDataContract.get()
        )

    /**
     * Each transformed item is added to both lists, so the two lists share the same instances; the
     * result of map is discarded.
     */
    init {
        transformer.transformSubmissionModelsToStudentItems(submissions).map {
            items.add(it)
            allSubmissions.add(it)
        }
    }

    /**
     * Only builds the navigation target with this screen's mode; nothing is fetched here.
     */
    fun onStudentSelected(recordId: String, callback: (Segue) -> Unit) {
        callback(
            Segue.TeacherAcdStudentDetail(
                TeacherAcademicContentStudentDetailExtra(
                    recordId,
                    mode
                )
            )
        )
    }

    /**
     * index is a position in items, so after a search it refers to the filtered list, not to
     * allSubmissions. The cast holds because both lists are filled only from
     * transformSubmissionModelsToStudentItems. If status is null, callBack is never called. index
     * travels in the extra so the dialog can hand it back.
     */
    fun onStudentStatusChangeSelected(index: Int, callBack: (AcademicContentStatusExtra) -> Unit) {
        val submission = items[index] as TeacherAcademicContentDetailStudentListItems
        submission.status?.let {
            callBack(
                AcademicContentStatusExtra(
                    AcademicContentStatus.getStatusValue(it), submission.recordDetailId, index
                )
            )
        }
    }

    /**
     * Each student name and id is lowercased with the English locale before the contains check,
     * while query is compared as given: "ali" matches "Alice", and an empty query keeps every
     * item.
     */
    fun filter(query: String, callBack: () -> Unit) {
        items.clear()
        allSubmissions.filter {
            (it.studentName.toLowerCase(Locale.ENGLISH)
                .contains(query) || it.studentId.toLowerCase(Locale.ENGLISH).contains(query))
        }.map {
            items.add(it)
        }
        // Called after items is rebuilt so the screen can redraw from the new contents.
        callBack()
    }

    fun resetSearchBar(callBack: () -> Unit) {
        items.clear()
        allSubmissions.map { items.add(it) }
        callBack()
    }

    /**
     * Session values come from appControllerContract, and this screen's recordId selects the
     * record.
     */
    fun getSubmissionList(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val request = TeacherAcademicContentDetailRequestParams(
            userId = this.appControllerContract.userId,
            deviceId = this.appControllerContract.deviceId(),
            authenticationId = this.appControllerContract.authenticationId,
            acdRecordId = recordId
        )
        repository.getTeacherAcademicContentDetail(
            params = request,
            apiResponseCallBack = object : ApiResponseCallBack<TeacherAcademicContentDetailApiModel> {
                // A null response posts an error and leaves both lists untouched; otherwise both
                // lists are cleared and refilled through the same two-step transform as init,
                // detail students to submission models to list items.
                override fun onSuccess(response: TeacherAcademicContentDetailApiModel?) {
                    response?.let {
                        items.clear()
                        allSubmissions.clear()
                        transformer.transformTeacherContentDetailToSubmissionItems(it.studentDetails)
                            .also {
                                transformer.transformSubmissionModelsToStudentItems(it).map {
                                    items.add(it)
                                    allSubmissions.add(it)
                                }
                            }
                        // Success is posted only after the lists are rebuilt; postValue allows
                        // this callback to run off the main thread.
                        stateMachine.postValue(DataFetchState.Success)
                    } ?: stateMachine.postValue(DataFetchState.Error(StandardizedError(displayError = "No submissions found")))
                }

                // On failure the lists keep their previous contents.
                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            })
    }


    fun updateStatus(
        recordId: String,
        status: AcademicContentStatus,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        stateMachine.postValue(DataFetchState.Loading)
        val request = AcademicContentStatusUpdateParams(
            userId = this.appControllerContract.userId,
            deviceId = this.appControllerContract.deviceId(),
            authenticationId = this.appControllerContract.authenticationId,
            acdRecordId = recordId,
            status = status
        )
        repository.updateStatus(
            params = request,
            apiResponseCallBack = object : ApiResponseCallBack<AcademicContentStatusUpdateApiModel> {
                // The response body is ignored; the list is fetched again, so Loading is posted a
                // second time and Success comes only after the refetch.
                override fun onSuccess(response: AcademicContentStatusUpdateApiModel?) {
                    getSubmissionList(stateMachine)
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            })
    }
}
