/*
 * ViewModel for a list of academic content. It loads student items for parent users and teacher
 * items for everyone else through the repository. Each fetch fills a full copy (studentAcdContent
 * or teacherAcdContent) and the displayed list `items`. Later, filter and resetFilters rebuild
 * `items` from that copy without a network call. Filter state lives in listParams:
 * onFiltersApplied writes it, filtersExtra reads it back, and every fetch sends it. Progress is
 * reported by posting DataFetchState to the caller's LiveData, so the screen should read `items`
 * after Success or after a callback.
 */
package com.prineren.essms.modules.academicContent.list

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.filters.academicFilters.AcademicContentFiltersExtra
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.academicContent.AcademicContentTransformer
import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.essms.navigation.AcademicContentListExtra
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentAcademicContentDetailExtra
import com.prineren.essms.navigation.TeacherAcademicContentDetailExtra
import com.prineren.essms.navigation.UploadAcademicContentListExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.UserType
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

import java.util.Locale

class AcademicContentListViewModel(extra: AcademicContentListExtra) : BaseViewModel() {
    //region payload
    private val mode = extra.mode
    //region filters
    private var appliedFilters: AppliedFilters? = null

    /**
     * Rebuilds the filter screen's input from listParams rather than from the stored filters, so
     * it reflects what the last request actually used. "-1" and "01/01/1900" act as unset markers:
     * a subjectFilter of "-1" leaves subjectId null.
     */
    val filtersExtra: AcademicContentFiltersExtra
        get() {
            val applied = AppliedFilters()
            // Day is not derived from listParams, because a date range sets dateFilter to "-1". It
            // stays null until onFiltersApplied has run once.
            applied.day = appliedFilters?.day

            if (listParams.subjectFilter != "-1")
                applied.subjectId = listParams.subjectFilter

            // The end date is copied only together with its start date, so a range is passed on
            // either whole or not at all.
            if (listParams.fromDate != "01/01/1900") {
                applied.fromDate = listParams.fromDate
                applied.toDate = listParams.toDate
            }

            if (listParams.submissionFrom != "01/01/1900") {
                applied.submissionFromDate = listParams.submissionFrom
                applied.submissionToDate = listParams.submissionTo
            }

            if (listParams.status != "-1")
                applied.status = listParams.status

            return AcademicContentFiltersExtra(applied)
        }
    //endregion filters
    //endregion payload

    //region variables
    private val repository = AcademicContentListRepository(AcademicContentListDataContract.get())
    /**
     * Both lists below hold the full result of the last fetch for their user type, while `items`
     * holds the currently shown subset; only one list is in use per user type.
     */
    private val transformer = AcademicContentTransformer
    private val teacherAcdContent = mutableListOf<TeacherAcademicContentListItem>()
    private val studentAcdContent = mutableListOf<StudentAcademicContentListItem>()
    //endregion variables

    //region params
    private val listParams = AcademicContentListRequestParams(
            appControllerContract.userId,
            appControllerContract.deviceId(),
            appControllerContract.authenticationId,
            appControllerContract.schoolId,
            "Student",
            appControllerContract.studentId,
            "-1",
            "-1",
            "01/01/1900",
            "01/01/1900",
            "-1",
            "01/01/1900",
            "01/01/1900",
            mode.mode
    )
    //endregion params

    //region

    val title: String = mode.title
    /**
     * Shared by fetch, filter and resetFilters, each of which clears it first; the screen reads it
     * directly.
     */
    val items = mutableListOf<RecyclerViewListItem>()
    val isAllowedToUpload: Boolean = appControllerContract.isAllowedToUpload
    //endregion

    //region methods
    fun getAcademicContentList(stateMachine: MutableLiveData<DataFetchState>) {
        // The user type is checked on every call, so parents get the student endpoint and all
        // other types get the teacher endpoint.
        if (appControllerContract.userType() == UserType.Parents) {
            getStudentAcademicContent(stateMachine)
        } else {
            getTeacherAcademicContent(stateMachine)
        }
    }

    /**
     * Merges the chosen filters into listParams and then refetches. A field is written only when
     * the incoming filter carries a value, so a filter left empty keeps its earlier value rather
     * than resetting to the unset marker.
     */
    fun onFiltersApplied(appliedFilters: AppliedFilters, stateMachine: MutableLiveData<DataFetchState>) {
        this.appliedFilters = appliedFilters
        appliedFilters.day?.let { listParams.dateFilter = it }

        if (appliedFilters.subjectId != "null") {
            listParams.subjectFilter = appliedFilters.subjectId!!
        }

        // A creation date range replaces the day filter by setting dateFilter to "-1". A start
        // date requires a non-null end date here.
        if (appliedFilters.fromDate != null) {
            appliedFilters.fromDate?.let { listParams.fromDate = it }
            listParams.toDate = appliedFilters.toDate!!
            listParams.dateFilter = "-1"
        }

        // The submission range likewise clears the day filter and requires submissionToDate
        // whenever submissionFromDate is present.
        if (appliedFilters.submissionFromDate != null) {
            appliedFilters.submissionFromDate?.let { listParams.submissionFrom = it }
            listParams.submissionTo = appliedFilters.submissionToDate!!
            listParams.dateFilter = "-1"
        }
        if (appliedFilters.status != null)
            appliedFilters.status?.let { listParams.status = it }

        // Reloads with the updated params, which clears the current list and any text filtering.
        getAcademicContentList(stateMachine)
    }

    /**
     * Navigation is left to the caller: this only builds the detail extra with the current mode
     * and hands back the matching Segue.
     */
    fun onStudentItemSelected(contentId: String, callBack: (segue: Segue) -> Unit) {
        val extra = StudentAcademicContentDetailExtra(contentId, mode)
        callBack(Segue.AcademicContentDetail(extra))
    }

    fun onTeacherItemSelected(recordId: String, callBack: (segue: Segue) -> Unit) {
        val extra = TeacherAcademicContentDetailExtra(recordId, mode)
        callBack(Segue.TeacherAcademicContentDetail(extra))
    }

    /**
     * The upload screen receives the same mode, so it works on the same kind of content as this
     * list.
     */
    fun onAddButtonTapped(callBack: (segue: Segue) -> Unit) {
        val extra = UploadAcademicContentListExtra(mode)
        callBack(Segue.UploadAcademicContent(extra))
    }

    /**
     * Matches items by substring on lowercased fields, but the query itself is not lowercased, so
     * the caller must pass it in lowercase. For example, "math" matches subjectName "Mathematics"
     * through "mathematics". An empty query keeps every item, because contains("") is true.
     */
    fun filter(query: String, callBack: () -> Unit) {
        items.clear()
        if (appControllerContract.userType() == UserType.Parents) {
            studentAcdContent
                    .filter {
                        it.title.toLowerCase(Locale.ENGLISH).contains(query) ||
                                it.subjectName.toLowerCase(Locale.ENGLISH).contains(query) ||
                                it.homeworkId.toLowerCase(Locale.ENGLISH).contains(query) }
                    .map(items::add)
        } else {
            // Teacher items match on id where student items match on homeworkId.
            teacherAcdContent
                    .filter {
                        it.title.toLowerCase(Locale.ENGLISH).contains(query) ||
                                it.subjectName.toLowerCase(Locale.ENGLISH).contains(query) ||
                                it.id.toLowerCase(Locale.ENGLISH).contains(query) }
                    .map(items::add)
        }
        callBack()
    }

    /**
     * Restores the full cached list without a request; the filters in listParams are left
     * unchanged.
     */
    fun resetFilters(callBack: () -> Unit) {
        items.clear()
        if (appControllerContract.userType() == UserType.Parents) {
            studentAcdContent.map(items::add)
        } else {
            teacherAcdContent.map(items::add)
        }
        callBack()
    }

    /**
     * Both lists are cleared before the request, so items from an earlier load never mix with the
     * new ones. The list also stays empty if the request fails.
     */
    private fun getStudentAcademicContent(stateMachine: MutableLiveData<DataFetchState>) {
        items.clear()
        studentAcdContent.clear()
        stateMachine.postValue(DataFetchState.Loading)
        // optMode is written to the shared listParams on each fetch, so it always matches the
        // endpoint being called.
        listParams.optMode = "StudentFilter"
        repository.getStudentAcademicContent(listParams, object : ApiResponseCallBack<StudentAcademicContentListApiModel> {
            override fun onSuccess(response: StudentAcademicContentListApiModel?) {
                // A null response or a null table is reported as the "no content" error, while an
                // empty table posts Success with an empty list.
                val contentTable = response?.table

                if (contentTable != null) {
                    transformer
                            .transformAcademicContentApiModelToItem(contentTable, mode.mode)
                            .map {
                                // Each transformed item goes into both the cache and the displayed
                                // list, keeping them equal until filter is called.
                                studentAcdContent.add(it)
                                items.add(it)
                            }
                    stateMachine.postValue(DataFetchState.Success)
                } else {
                    stateMachine.postValue(DataFetchState.Error(getNoAcademicContentError()))
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Mirrors the student fetch, differing only in the endpoint, the optMode value, the
     * transformer method and the cache it fills.
     */
    private fun getTeacherAcademicContent(stateMachine: MutableLiveData<DataFetchState>) {
        items.clear()
        teacherAcdContent.clear()
        stateMachine.postValue(DataFetchState.Loading)
        listParams.optMode = "TeacherFilter"
        repository.getTeacherAcademicContent(listParams, object : ApiResponseCallBack<TeacherAcademicContentListApiModel> {
            override fun onSuccess(response: TeacherAcademicContentListApiModel?) {
                val contentTable = response?.table

                if (contentTable != null) {
                    transformer
                            .transformApiModelToTeacherAcademicContentListItems(contentTable, mode.mode)
                            .map {
                                teacherAcdContent.add(it)
                                items.add(it)
                            }
                    stateMachine.postValue(DataFetchState.Success)
                } else {
                    stateMachine.postValue(DataFetchState.Error(getNoAcademicContentError()))
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    private fun getNoAcademicContentError(): StandardizedError {
        // The message is built from the mode's title, so each content type shows its own
        // empty-state text through the Error state.
        return StandardizedError(displayError = "Regular ${mode.title} will be posted & submitted here")
    }

    //endregion methods
}
