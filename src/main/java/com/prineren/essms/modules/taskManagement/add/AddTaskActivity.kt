/*
 * Wires the add-task form to AddTaskViewModel through two LiveData: the onState block for
 * loadStateMachine rebuilds the three pick-lists, and the one for saveStateMachine sets RESULT_OK
 * and finishes. Recurrence picks call back here through RecurrenceInterface to show the monthly or
 * user-defined view. Added and deleted day-month pairs redraw their list from the view model
 * inside its callbacks.
 */
package com.prineren.essms.modules.taskManagement.add

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar
import kotlinx.android.synthetic.main.activity_add_task.*

/**
 * Host screen of AddTaskViewModel: the pick-lists (categories, then employees, then designations),
 * the recurrence views, title, detail and dates; a saved task closes the screen with RESULT_OK.
 */
class AddTaskActivity : BaseActivity(), AddTaskViewModel.RecurrenceInterface {
    private val factory = object : BaseViewModelFactory() {
        // Runs once per new view model; onCreate builds spinners from recurrences,
        // monthRecurrences, userDefinedDays and userDefinedMonths, so these must be filled here
        // first.
        override fun createViewModel() = AddTaskViewModel().apply {
            setupRecurrences()
            setupMonthlyRecurrence()
            setupUserDefinedMonths()
            setupUserDefinedDays()
        }
    }
    private val viewModel by viewModels<AddTaskViewModel> { factory }
    private val loadStateMachine = MutableLiveData<DataFetchState>()
    private val saveStateMachine = MutableLiveData<DataFetchState>()
    // A delete passes the row index, and the list is redrawn only in the view model's callback
    // after removal.
    private val daysMonthsAdapter = DayMonthAdapter { index ->
        viewModel.deleteUserDefinedDayMonth(index) { showDaysMonths() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_task)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = "Add Task", showBackButton = true, onBackClick = { super.onBackPressed() }))
        loadStateMachine.observe(this) { state -> onState(state) { showPickLists() } }
        saveStateMachine.observe(this) { state ->
            onState(state) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // A Spinner reports position 0 when it first lays out, and the check skips it, so the
        // first entry of each list is never sent on; position 2, say, passes taskCategories[2]
        // from the list the spinner was built from.
        add_task_category.onSelected { if (it > 0) viewModel.onCategorySelected(viewModel.taskCategories[it]) }
        add_task_employee.onSelected { if (it > 0) viewModel.onEmployeeSelected(viewModel.taskEmployees[it]) }
        add_task_designation.onSelected { if (it > 0) viewModel.onDesignationSelected(viewModel.taskDesignations[it]) }
        // Order matters: position 0 is Designation and 1 is Employee, matching the visibility
        // checks below.
        val taskFor = listOf(AddTaskViewModel.TaskFor.Designation, AddTaskViewModel.TaskFor.Employee)
        add_task_for.adapter = listAdapter(taskFor.map { it.name })
        // This listener has no position check, so the first layout selects position 0 and the form
        // starts on Designation with the employee spinner hidden.
        add_task_for.onSelected {
            viewModel.taskFor = taskFor[it]
            viewModel.onAddTaskForSelected(it)
            add_task_designation.visibility = if (it == 0) View.VISIBLE else View.GONE
            add_task_employee.visibility = if (it == 1) View.VISIBLE else View.GONE
        }
        add_task_recurrence.adapter = listAdapter(viewModel.recurrences.map { it.name })
        // Passes this activity, so the view model can call back the matching show method of
        // RecurrenceInterface.
        add_task_recurrence.onSelected { viewModel.onRecurrenceSelected(viewModel.recurrences[it], this) }
        add_task_month_day.adapter = listAdapter(viewModel.monthRecurrences)
        add_task_day.adapter = listAdapter(viewModel.userDefinedDays)
        add_task_month.adapter = listAdapter(viewModel.userDefinedMonths)
        add_task_days_months.layoutManager = LinearLayoutManager(this)
        add_task_days_months.adapter = daysMonthsAdapter
        add_task_add_day_month.setOnClickListener {
            // Takes the spinners' current text; the list is redrawn only in the callback once the
            // pair is added.
            viewModel.addUserDefineDayMonth(add_task_day.selectedItem.toString(), add_task_month.selectedItem.toString()) {
                showDaysMonths()
            }
        }
        // Ticking no end date disables the to-date field; unticking enables it again.
        add_task_no_end_date.setOnCheckedChangeListener { _, checked -> add_task_to_date.isEnabled = !checked }
        add_task_save.setOnClickListener { save() }
        viewModel.getCategories(loadStateMachine)
    }

    private fun showPickLists() {
        add_task_category.adapter = listAdapter(viewModel.taskCategories.map { it.name })
        add_task_employee.adapter = listAdapter(viewModel.taskEmployees.map { it.name })
        add_task_designation.adapter = listAdapter(viewModel.taskDesignations.map { it.name })
    }

    private fun showDaysMonths() {
        daysMonthsAdapter.updateData(viewModel.daysAndMonthsItems)
    }

    private fun save() {
        val noEndDate = add_task_no_end_date.isChecked
        // toDate is null whenever no end date is ticked, whatever the field holds; the other
        // fields go as typed, with no checks here.
        viewModel.saveTask(
            taskTitle = add_task_title.text.toString(),
            taskDetail = add_task_detail.text.toString(),
            fromDate = add_task_from_date.text.toString(),
            toDate = add_task_to_date.text.toString().takeUnless { noEndDate },
            noEndDate = noEndDate,
            endTime = add_task_end_time.text.toString(),
            stateMachine = saveStateMachine
        )
    }

    /** Shows the view the recurrence names; the others need no more input. */
    private fun showRecurrenceView(view: View?) {
        // With null, both views are hidden; with add_task_monthly_view, only the monthly one
        // shows.
        listOf(add_task_monthly_view, add_task_user_defined_view).forEach {
            it.visibility = if (it == view) View.VISIBLE else View.GONE
        }
    }

    // Daily, weekdays, quarterly and yearly need no extra input, so they pass null.
    override fun showDailyView() = showRecurrenceView(null)
    override fun showWeekdaysView() = showRecurrenceView(null)
    override fun showMonthlyView() = showRecurrenceView(add_task_monthly_view)
    override fun showQuarterlyView() = showRecurrenceView(null)
    override fun showYearlyView() = showRecurrenceView(null)
    override fun showUserDefinedView() = showRecurrenceView(add_task_user_defined_view)

    private fun listAdapter(names: List<String>) =
        ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)

    // Wraps a position-only callback; onNothingSelected does nothing, so a cleared selection
    // leaves the view model as it was.
    private fun Spinner.onSelected(action: (Int) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
