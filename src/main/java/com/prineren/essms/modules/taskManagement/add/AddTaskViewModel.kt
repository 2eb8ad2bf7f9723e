/*
 * Holds the state behind the add-task form and sends the save request. getCategories starts a
 * chain of three sequential requests: categories, then employees, then designations. Each request
 * prepends a placeholder with id -1 to its list, and Success is posted only after the last request
 * succeeds. The setup methods fill fixed option lists for recurrence, month day and month. The
 * on*Selected methods record the user's choices, and saveTask combines those choices with the form
 * fields into one request. All progress is reported through the DataFetchState LiveData supplied
 * by the caller.
 */
package com.prineren.essms.modules.taskManagement.add

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.taskManagement.models.DayMonthItem
import com.prineren.essms.modules.taskManagement.models.GetTaskCategoriesGetRequestParams
import com.prineren.essms.modules.taskManagement.models.SaveTaskRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskCategoryApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeApiModel
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskRecurrenceModel
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import org.json.JSONObject

/**
 * ViewModel for adding a task.
 * */
class AddTaskViewModel : BaseViewModel() {

    /**
     * saveTask sends the name of the chosen constant, not its ordinal, as the taskFor value.
     */
    enum class TaskFor {
        Designation, Employee, Kra
    }

    /**
     * Implemented by the view. onRecurrenceSelected calls at most one of these methods, picked by
     * the recurrence id.
     */
    interface RecurrenceInterface {
        fun showDailyView()
        fun showWeekdaysView()
        fun showMonthlyView()
        fun showQuarterlyView()
        fun showYearlyView()
        fun showUserDefinedView()
    }

    /** Repository class for hitting API. */
    private val repository: AddTaskRepository = AddTaskRepository(AddTaskDataContract.get())

    /**
     * Set from outside this class. When it is null, saveTask sends a null taskFor.
     */
    var taskFor: TaskFor? = null

    /** List of Task Categories. */
    var taskCategories = mutableListOf<TaskCategoryApiModel.Category>()

    /** List of Task Employees. */
    var taskEmployees = mutableListOf<TaskEmployeeApiModel.Employee>()

    /** List of Task Designations. */
    var taskDesignations = mutableListOf<TaskDesignationApiModel.Designation>()

    /**
     * Filled by setupRecurrences. Index 0 is the placeholder with id -1, and the six real options
     * follow with ids 0 to 5.
     */
    var recurrences = mutableListOf<TaskRecurrenceModel>()

    /**
     * After setupMonthlyRecurrence the list has 30 entries: the placeholder, "1" to "28", then
     * "Month Last Date".
     */
    var monthRecurrences = mutableListOf<String>()

    var userDefinedMonths = mutableListOf<String>()

    /**
     * Built from monthRecurrences, so setupMonthlyRecurrence must run first.
     */
    var userDefinedDays = mutableListOf<String>()

    /**
     * Holds DayMonthItem rows for the user-defined recurrence. Callers delete rows by their
     * position in this list.
     */
    var daysAndMonthsItems = mutableListOf<RecyclerViewListItem>()

    /** Selected Task Category. */
    private var selectedCategory: TaskCategoryApiModel.Category? = null

    /** Selected Employee. */
    private var selectedEmployee: TaskEmployeeApiModel.Employee? = null

    /** Selected Designation. */
    private var selectedDesignation: TaskDesignationApiModel.Designation? = null

    /** Selected Recurrence. */
    private var selectedRecurrence: TaskRecurrenceModel? = null

    /**
     * These ids must match the when branches in onRecurrenceSelected. The placeholder's id of -1
     * matches none of them.
     */
    private val dailyRecurrenceId: Int = 0

    private val weeklyRecurrenceId: Int = 1

    private val monthlyRecurrenceId: Int = 2

    private val quarterlyRecurrenceId: Int = 3

    private val yearlyRecurrenceId: Int = 4

    private val userDefinedRecurrenceId: Int = 5

    /**
     * These values are read once, when the ViewModel is constructed, and are reused by every
     * request.
     */
    private val userId = appControllerContract.userId

    private val deviceId = appControllerContract.deviceId()

    private val authenticationID = appControllerContract.authenticationId

    private val schoolId = appControllerContract.schoolId

    /**
     * This function fetches list of Task Categories.
     * @param stateMachine MutableLiveData object to notify view about current state.
     * */
    fun getCategories(stateMachine: MutableLiveData<DataFetchState>) {
        // Loading is posted once here for the whole three-request chain.
        stateMachine.postValue(DataFetchState.Loading)
        // The placeholder is appended before the request is sent, so each call to getCategories
        // appends another placeholder and another copy of the fetched categories.
        val defaultCategory = TaskCategoryApiModel.Category(-1, "Select Category")
        taskCategories.add(defaultCategory)
        repository.getCategories(
            params = GetTaskCategoriesGetRequestParams(
                user_id = userId, device_id = deviceId, auth_id = authenticationID,
                schoolID = schoolId
            ),
            callback = object : ApiResponseCallBack<TaskCategoryApiModel> {
                override fun onSuccess(response: TaskCategoryApiModel?) {
                    // A null response skips this block, so no later request runs and no further
                    // state is posted.
                    response?.run {
                        if (category.isNotEmpty()) {
                            taskCategories.addAll(category)
                        }
                        // Employees are requested only after categories succeed, which keeps the
                        // requests in order.
                        getEmployees(stateMachine)
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }

    /**
     * This function fetches list of Task Employees.
     * @param stateMachine MutableLiveData object to notify view about current state.
     * */
    private fun getEmployees(stateMachine: MutableLiveData<DataFetchState>) {
        val defaultEmployee = TaskEmployeeApiModel.Employee(-1, "Select Employee")
        taskEmployees.add(defaultEmployee)
        repository.getTaskEmployee(params = TaskEmployeeRequestParams(user_id = userId,
            device_id = deviceId,
            auth_id = authenticationID, schoolID = schoolId),
            callback = object : ApiResponseCallBack<TaskEmployeeApiModel> {
                override fun onSuccess(response: TaskEmployeeApiModel?) {
                    response?.run {
                        if (employee.isNotEmpty()) {
                            taskEmployees.addAll(employee)
                        }
                        getDesignations(stateMachine)
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            })
    }

    /**
     * This function fetches list of Task Designation.
     * @param stateMachine MutableLiveData object to notify view about current state.
     * */
    private fun getDesignations(stateMachine: MutableLiveData<DataFetchState>) {
        val defaultDesignation = TaskDesignationApiModel.Designation(-1, "Select Designation")
        taskDesignations.add(defaultDesignation)
        repository.getTaskDesignation(
            params = TaskDesignationRequestParams(user_id = userId,
                device_id = deviceId,
                auth_id = authenticationID),
            callback = object : ApiResponseCallBack<TaskDesignationApiModel> {
                override fun onSuccess(response: TaskDesignationApiModel?) {
                    response?.run {
                        if (designation.isNotEmpty()) {
                            taskDesignations.addAll(designation)
                        }
                        // This is the only place the load chain reports Success.
                        stateMachine.postValue(DataFetchState.Success)
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            })
    }

    /**
     * Each call appends again, so calling it twice gives duplicate entries.
     */
    fun setupRecurrences() {
        recurrences.add(TaskRecurrenceModel(-1, "Select Recurrence"))
        recurrences.add(TaskRecurrenceModel(dailyRecurrenceId, "Daily"))
        recurrences.add(TaskRecurrenceModel(weeklyRecurrenceId, "Weekly"))
        recurrences.add(TaskRecurrenceModel(monthlyRecurrenceId, "Monthly"))
        recurrences.add(TaskRecurrenceModel(quarterlyRecurrenceId, "Quarterly"))
        recurrences.add(TaskRecurrenceModel(yearlyRecurrenceId, "Yearly"))
        recurrences.add(TaskRecurrenceModel(userDefinedRecurrenceId, "User Defined"))
    }

    fun setupMonthlyRecurrence() {
        monthRecurrences.add("Select Month")
        (1..28).forEach {
            monthRecurrences.add(it.toString())
        }
        monthRecurrences.add("Month Last Date")
    }

    fun setupUserDefinedMonths() {
        userDefinedMonths.add("Select Month")
        userDefinedMonths.add("January")
        userDefinedMonths.add("February")
        userDefinedMonths.add("March")
        userDefinedMonths.add("April")
        userDefinedMonths.add("May")
        userDefinedMonths.add("June")
        userDefinedMonths.add("July")
        userDefinedMonths.add("August")
        userDefinedMonths.add("September")
        userDefinedMonths.add("October")
        userDefinedMonths.add("November")
        userDefinedMonths.add("December")
    }

    /**
     * Example: copying the 30 month entries and swapping index 0 gives "Select Day", "1" to "28",
     * "Month Last Date". If monthRecurrences is empty, removeAt(0) throws
     * IndexOutOfBoundsException.
     */
    fun setupUserDefinedDays() {
        userDefinedDays.addAll(monthRecurrences)
        userDefinedDays.removeAt(0)
        userDefinedDays.add(0, "Select Day")
    }

    fun onCategorySelected(category: TaskCategoryApiModel.Category) {
        selectedCategory = category
    }

    /**
     * An employee and a designation are mutually exclusive, so choosing one clears the other.
     */
    fun onEmployeeSelected(employee: TaskEmployeeApiModel.Employee) {
        selectedEmployee = employee
        selectedDesignation = null
    }

    fun onDesignationSelected(designation: TaskDesignationApiModel.Designation) {
        selectedDesignation = designation
        selectedEmployee = null
    }

    fun onRecurrenceSelected(
        recurrence: TaskRecurrenceModel,
        contract: RecurrenceInterface
    ) {
        // The recurrence is stored even when it is the -1 placeholder, which calls no view method;
        // saveTask would then send -1.
        selectedRecurrence = recurrence
        when (recurrence.id) {
            dailyRecurrenceId -> {
                contract.showDailyView()
            }
            weeklyRecurrenceId -> {
                contract.showWeekdaysView()
            }
            monthlyRecurrenceId -> {
                contract.showMonthlyView()
            }
            quarterlyRecurrenceId -> {
                contract.showQuarterlyView()
            }
            yearlyRecurrenceId -> {
                contract.showYearlyView()
            }
            userDefinedRecurrenceId -> {
                contract.showUserDefinedView()
            }
        }
    }

    /**
     * The row is added before callBack runs, so the view can refresh from the updated list.
     */
    fun addUserDefineDayMonth(day: String, month: String, callBack: () -> Unit) {
        daysAndMonthsItems.add(DayMonthItem(day, month))
        callBack()
    }

    fun deleteUserDefinedDayMonth(index: Int, callBack: () -> Unit) {
        // An index outside 0 until size throws IndexOutOfBoundsException, and callBack is not
        // reached.
        daysAndMonthsItems.removeAt(index)
        callBack()
    }

    fun onAddTaskForSelected(index: Int) {
        Log.e("Task for", ": $taskFor")
    }

    fun saveTask(
        taskTitle: String,
        taskDetail: String,
        fromDate: String,
        toDate: String?,
        noEndDate: Boolean,
        endTime: String,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        // Only a missing category stops the save. A selected placeholder category with id -1
        // passes this check.
        if (selectedCategory == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError(displayError = "Select category")))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        repository.saveTask(
            params = SaveTaskRequestParams(
                userId = userId, deviceId = deviceId, authenticationId = authenticationID,
                schoolId = schoolId, categoryId = selectedCategory?.id, taskFor = taskFor?.name,
                employeeId = selectedEmployee?.id, designationId = selectedDesignation?.id,
                recurrenceId = selectedRecurrence?.id,
                daysMonths = daysAndMonthsItems.filterIsInstance<DayMonthItem>(),
                taskTitle = taskTitle, taskDetail = taskDetail, fromDate = fromDate,
                toDate = toDate, noEndDate = noEndDate, endTime = endTime
            ),
            callback = object : ApiResponseCallBack<JSONObject> {
                // The response body is not read; any successful call posts Success.
                override fun onSuccess(response: JSONObject?) {
                    stateMachine.postValue(DataFetchState.Success)
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }
}
