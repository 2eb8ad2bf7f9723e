/*
 * Keeps the class activity screen's state: it loads activities through the repository, builds a
 * display list, and narrows it by text or date. classActivityItems holds every loaded activity,
 * and items is what the list shows. A load rebuilds both lists, while filter, onFiltersApplied and
 * resetSearchBar rebuild items only from classActivityItems, so attachment cards come back only
 * after a new load. Load progress and outcome are posted to the given MutableLiveData as Loading,
 * then Success or Error.
 */
package com.prineren.essms.modules.classactivity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.common.views.attachmentCardView.AttachmentCardViewItem
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.filters.classActivityFilters.ClassActivityFiltersExtra
import com.prineren.essms.modules.classactivity.models.ClassActivityItem
import com.prineren.essms.modules.classactivity.models.ClassWorkListApiModel
import com.prineren.essms.modules.classactivity.models.ClassWorkListGetRequestParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.formatDate
import java.util.Date
import java.util.Locale

class ClassWorkListViewModel : BaseViewModel() {

    private val transformer= ClassAcitvityTransformer
    private val repository = ClassWorkListRepository(ClassWorkListDataContract.instance)
    /**
     * params is never reassigned in this class, so every request sends this same value.
     */
    private var params = ClassWorkListGetRequestParams("-1")
    val items: MutableList<RecyclerViewListItem> = mutableListOf()
    val classActivityItems: MutableList<ClassActivityItem> = mutableListOf()
    private var appliedFilters: AppliedFilters? = null

    fun getClassActivityData(pageStateMachine: MutableLiveData<DataFetchState>) {
        // Both lists are cleared before the request, so a failed load leaves nothing from an
        // earlier one.
        items.clear()
        classActivityItems.clear()

        pageStateMachine.postValue(DataFetchState.Loading)

        repository.getClassActivityList(params, object : ApiResponseCallBack<ClassWorkListApiModel> {
            override fun onSuccess(response: ClassWorkListApiModel?) {


                // A null response, like a missing list, is reported as the no-activity error.
                run {
                    if(response?.studentClassActivity!=null) {
                        // Each activity is followed by an attachment card built from the whole response
                        transformer.transformClassActivityToItems(response.studentClassActivity).forEach {
                            items.add(it)
                            classActivityItems.add(it)
                            // With three activities, items ends as activity, card, activity, card,
                            // activity, card (six entries), while classActivityItems gets three.
                            // The attachment transform runs once for each activity.
                            val list =
                                transformer.transformApiModelToStudentAttachmentItem(response, false)
                            items.add(AttachmentCardViewItem("Attachment's", list.toMutableList(), false))
                        }
                        // Success is posted whenever the list field is non-null, even if it has no
                        // entries.
                        pageStateMachine.postValue(DataFetchState.Success)
                    }else{
                        pageStateMachine.postValue(
                            DataFetchState.Error(
                                StandardizedError(
                                    displayError = "No diary found")
                            ))
                    }


                }



            }

            override fun onError(standardizedError: StandardizedError) {
                // The error is passed on unchanged, and both lists stay empty from the earlier
                // clear.
                pageStateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * fromDate becomes the filter's fromDate and is parsed as dd/MM/yyyy, then matched in dd MMM
     * yyyy form.
     */
    fun onFiltersApplied(
        appliedFilters: AppliedFilters,
        stateMachine: MutableLiveData<DataFetchState>,
        fromDate: String
    ) {

        val date = Date()

        // The stored filters object has its fromDate overwritten, so getFiltersExtra later returns
        // this same instance with the new date.
        this.appliedFilters = appliedFilters
        appliedFilters.apply {
            this.fromDate = fromDate
        }
        val formattedFromDate = date.formatDate(fromDate, "dd/MM/yyyy",  "dd MMM yyyy")
        if (this.classActivityItems.isNotEmpty()) {
            // The first activity is read only when the list has one, because indexing an empty
            // list throws.
            Log.e("activityDate",this.classActivityItems[0].activityDate)
        }
        Log.e("activityDateString",formattedFromDate.toString())


        this.items.clear()

        // A match needs the activity's date text to contain the reformatted date, ignoring case.
        // Attachment cards are left out, and stateMachine is not posted to here.
        this.classActivityItems
            .filter { it.activityDate.toLowerCase(Locale.ENGLISH).contains(formattedFromDate.toString().toLowerCase(Locale.ENGLISH)) }
            .forEach {
                this.items.add(it)
            }

    }

    /**
     * items is rebuilt only from activities, so attachment cards drop out. callBack runs after the
     * rebuild, so the caller sees the final list.
     */
    fun filter(query: String, callBack: () -> Unit) {
        this.items.clear()

        // An empty query matches every activity; letter case does not count.
        this.classActivityItems
            .filter { it.description.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)) }
            .forEach {
                this.items.add(it)
            }
        callBack()
    }

    /**
     * Restores every loaded activity but not the attachment cards.
     */
    fun resetSearchBar(callBack: () -> Unit) {
        this.items.clear()

        this.classActivityItems
            .forEach {
                this.items.add(it)
            }
        callBack()
    }

    /**
     * appliedFilters stays null until onFiltersApplied has been called.
     */
    fun getFiltersExtra(): ClassActivityFiltersExtra {
        return ClassActivityFiltersExtra(appliedFilters)
    }

}
