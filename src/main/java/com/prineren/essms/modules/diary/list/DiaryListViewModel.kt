/*
 * Loads a page of diaries for the signed-in user and holds them as rows for a recycler view,
 * ending with a pager footer. Results and failures reach the screen through the DataFetchState
 * live data that the caller passes in. Search filters a stored copy of the loaded diaries and does
 * not call the repository again. Applying filters changes the request parameters and reloads from
 * page 1. The user type decides where upload and row selection navigate.
 */
package com.prineren.essms.modules.diary.list

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.common.views.pagerFooterView.PagerFooterItem
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.filters.diaryFilters.DiaryFiltersExtra
import com.prineren.essms.modules.diary.DiaryTransformer
import com.prineren.essms.modules.diary.model.DiaryListApiModel
import com.prineren.essms.modules.diary.model.DiaryListItem
import com.prineren.essms.modules.diary.model.DiaryListParams
import com.prineren.essms.navigation.DiaryDetailExtra
import com.prineren.essms.navigation.DiaryStudentListExtra
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.UploadDiaryExtra
import com.prineren.essms.navigation.UploadStudentDiaryExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.UserType
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

import java.util.Locale

class DiaryListViewModel : BaseViewModel() {

    private val repository = DiaryListRepository(DiaryListDataContract.getInstance())
    private val transformer = DiaryTransformer
    /**
     * Rows as shown: diary items, plus a trailing PagerFooterItem except after a search filter.
     */
    private val items: MutableList<RecyclerViewListItem> = mutableListOf()
    /**
     * The unfiltered diaries of the current page, used to rebuild items when searching or when the
     * search is reset.
     */
    private val diaries: MutableList<DiaryListItem> = mutableListOf() //Copy for search
    private var currentPage = 1
    /**
     * Starts on page 1 with "-1" and "0" ids and 01/01/1900 dates. onFiltersApplied overwrites
     * these fields, and getDiaries overwrites pageno.
     */
    private var params = DiaryListParams(appControllerContract.userType().toString(), 1, "-1",
        "-1", "0", "01/01/1900", "01/01/1900", "-1", "-1")
    private var appliedFilters: AppliedFilters? = null


    fun getItems() = items


    /**
     * Both lists are cleared before the request, so a failed or empty page leaves nothing from the
     * previous page on screen.
     */
    fun getDiaries(
        pageNo: Int,
        pageStateMachine: MutableLiveData<DataFetchState>
    ) {
        pageStateMachine.postValue(DataFetchState.Loading)
        params.pageno=pageNo
        currentPage = pageNo
        items.clear()
        diaries.clear()
        repository.getDiaries(params,
            object : ApiResponseCallBack<DiaryListApiModel> {
                override fun onSuccess(response: DiaryListApiModel?) {
                    response?.let { model ->
                        val diaryData = model.diaryGridList
                        // The message depends on the page number: page 1 gives "No diary found",
                        // while page 3 coming back empty gives "No more diary found".
                        if (diaryData.isNullOrEmpty()) {
                            pageStateMachine.postValue(
                                DataFetchState.Error(
                                    StandardizedError(displayError = if (pageNo == 1) "No diary found" else "No more diary found")
                                )
                            )
                        } else {
                            // Each item goes into both lists so later searches work from this
                            // page's data.
                            transformer.transformToDiaryItem(diaryData).forEach {
                                items.add(it)
                                diaries.add(it)
                            }
                            addPagerFooterItem()
                            pageStateMachine.postValue(DataFetchState.Success)

                        }
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    pageStateMachine.postValue(DataFetchState.Error(standardizedError))
                }

            })
    }

    /**
     * Labels the footer with currentPage, which getDiaries has already set to the requested page.
     */
    private fun addPagerFooterItem() {
        items.add(PagerFooterItem(currentPage))
    }



    /**
     * Parents open the student upload flow and every other user type opens the regular upload
     * flow. Both carry the request code.
     */
    fun getUploadDiarySegue(requestCode: Int) = if (appControllerContract.userType() == UserType.Parents) {
        Segue.UploadStudentDiary(
            extra =
            UploadStudentDiaryExtra(requestCode)
        )
    } else {
        Segue.UploadDiary(
            UploadDiaryExtra(
                requestCode
            )
        )
    }


    /**
     * Parents open the single diary by its diaryId. Other users open the student list for the
     * diary's group id.
     */
    fun onDiarySelected(position: Int, callBack: (segue: Segue) -> Unit) {
        val item = items[position] as DiaryListItem
        val extra = if (appControllerContract.userType() == UserType.Parents)
            DiaryDetailExtra(
                item.diaryId
            ) else DiaryStudentListExtra(item.diaryGroupId)
        callBack(
            if (appControllerContract.userType() == UserType.Parents) Segue.DiaryDetail(
                extra as DiaryDetailExtra
            ) else Segue.DiaryStudentList(
                extra as DiaryStudentListExtra
            )
        )
    }


    /**
     * Only the title is lowercased, and the query is matched exactly as passed in. For example,
     * "math" matches a title of "Maths Work", but "Math" does not. The filtered rows have no pager
     * footer.
     */
    fun filter(query: String, callBack: () -> Unit) {
        items.clear()
        diaries.filter {
            it.title.lowercase(Locale.ENGLISH).contains(query)
        }.map {
            items.add(it)
        }
        callBack()

    }

    /**
     * Restores every stored diary and adds the footer back, which undoes filter().
     */
    fun resetSearchBar(callBack: () -> Unit) {
        items.clear()
        diaries.map {
            items.add(it)
        }
        addPagerFooterItem()
        callBack()

    }

    fun getFiltersExtra(): DiaryFiltersExtra {
        return DiaryFiltersExtra(
            null
        )
    }

    /**
     * Only non-null filter values replace params, so a field left null keeps its earlier value.
     * subjectId is written into topicId. The reload always starts again at page 1.
     */
    fun onFiltersApplied(
        newFilters: AppliedFilters,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        appliedFilters = newFilters
        newFilters.fromDate?.let { params.fromDate = it }
        newFilters.toDate?.let { params.toDate = it }
        newFilters.sessionId?.let { params.sessionId = it }
        newFilters.classId?.let { params.classId = it }
        newFilters.sectionId?.let { params.sectionId = it }
        newFilters.subjectId?.let { params.topicId = it }
        getDiaries(1, stateMachine)
    }


}
