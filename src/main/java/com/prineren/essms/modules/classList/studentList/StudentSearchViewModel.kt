/*
 * Runs a school-wide student search. loadStudents requests every class and section ("-1") matching
 * the text and stores the mapped rows in students. It then copies them into items and posts
 * Success, or posts Error and leaves both lists as they were. filter and resetSearchBar later
 * rebuild items from students locally, then call back so the screen rebinds.
 */
package com.prineren.essms.modules.classList.studentList

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.classList.ClassListTransformer
import com.prineren.essms.modules.classList.models.ClassStudentListItem
import com.prineren.essms.modules.classList.models.StudentSearchApiModel
import com.prineren.essms.modules.classList.models.StudentSearchParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/**
 * The school's students (every class and section) matching the search text; `items` is what the
 * screen shows, `students` what the server sent last.
 */
internal class StudentSearchViewModel : BaseViewModel() {

    private val repository = StudentSearchRepository(StudentSearchDataContract.get())
    private val students = mutableListOf<ClassStudentListItem>()
    val title = "Search Students"
    val items = mutableListOf<RecyclerViewListItem>()

    fun loadStudents(stateMachine: MutableLiveData<DataFetchState>, searchText: String) {
        // postValue is used so the states, and those posted from the callbacks, may come from any
        // thread.
        stateMachine.postValue(DataFetchState.Loading)
        val params = StudentSearchParams("-1", "-1", searchText)
        repository.searchStudents(params, object : ApiResponseCallBack<StudentSearchApiModel> {
            override fun onSuccess(response: StudentSearchApiModel?) {
                students.clear()
                // A null reply or a missing table gives an empty list, which clears the earlier
                // results.
                students.addAll(ClassListTransformer.transformStudentToItems(response?.table1.orEmpty()))
                items.clear()
                items.addAll(students)
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    fun filter(query: String, callBack: () -> Unit) {
        items.clear()
        // Case-insensitive substring match on the name only; for example, "ab" keeps "Abc" and
        // "xAB", and an empty query keeps every student.
        students.filter { it.name.contains(query, ignoreCase = true) }.map(items::add)
        callBack()
    }

    fun resetSearchBar(callBack: () -> Unit) {
        items.clear()
        // Restores the full last result without a new request.
        items.addAll(students)
        callBack()
    }
}
