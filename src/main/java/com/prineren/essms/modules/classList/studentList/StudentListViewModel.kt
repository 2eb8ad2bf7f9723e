/*
 * Fetches the students of one class section and turns them into list rows, reporting progress
 * through a LiveData state machine that the caller supplies. loadStudents clears items, posts
 * Loading and asks the repository using classId and sectionId. On success it refills items from
 * the transformer and then posts Success, so items holds the new rows by the time Success is
 * observed. A failed call posts the service's error.
 */
package com.prineren.essms.modules.classList.studentList

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.classList.ClassListTransformer
import com.prineren.essms.modules.classList.models.StudentListApiModel
import com.prineren.essms.modules.classList.models.StudentListParams
import com.prineren.essms.navigation.StudentListExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

internal class StudentListViewModel(extra: StudentListExtra) : BaseViewModel() {

    private val repository = StudentListRepository(StudentListDataContract.get())
    private val transformer = ClassListTransformer
    private val classId = extra.classId
    private val sectionId = extra.sectionId
    val title = extra.className
    val items = mutableListOf<RecyclerViewListItem>()

    fun loadStudents(stateMachine: MutableLiveData<DataFetchState>) {
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val params = StudentListParams(classId, sectionId)
        repository.fetchStudents(params, object : ApiResponseCallBack<StudentListApiModel> {
            override fun onSuccess(response: StudentListApiModel?) {
                val table = response?.table
                // A null response, a null table and an empty table all end in the same Error with
                // a fixed message, and items stays empty.
                if (!table.isNullOrEmpty()) {
                    // Cleared again here, so a reload that overlapped this one does not add twice.
                    items.clear()
                    transformer.transformStudentToItems(table).map { model -> items.add(model) }
                    stateMachine.postValue(DataFetchState.Success)
                } else {
                    val error = StandardizedError(displayError = "No Student's found...")
                    stateMachine.postValue(DataFetchState.Error(error))
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
