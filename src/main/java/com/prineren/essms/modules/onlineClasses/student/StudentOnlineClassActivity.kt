/*
 * Lists the student's online classes for one date and lets the student join one. The date starts
 * as today in dd/MM/yyyy and changes through the date picker. Every load shows the date in the
 * header and asks the view model for that date. The view model posts states into pageStateMachine,
 * and the observer pushes viewModel.items to the adapter on success and on failure alike. Joining
 * goes through the view model, which calls back with a destination for Navigator.
 */
package com.prineren.essms.modules.onlineClasses.student

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.onlineClasses.views.OnlineClassViewHolder
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.AlertHelper
import com.prineren.shared.widgets.ESSMSToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The student's online classes of a date: today's first, another through the date picker.
 */
class StudentOnlineClassActivity : BaseListActivity(), OnlineClassViewHolder.OnlineClassListListeners {
    private val layoutManager = LinearLayoutManager(this)
    private val adapter by lazy { StudentOnlineClassAdapter(this) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = StudentOnlineClassViewModel()
    }
    private val viewModel by viewModels<StudentOnlineClassViewModel> { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()
    /**
     * Locale.ENGLISH keeps the formatted digits and pattern the same whatever the device language,
     * so the query always gets dd/MM/yyyy.
     */
    private var date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    override fun getLayoutManager() = layoutManager
    override fun getListAdapter() = adapter
    /**
     * Pull to refresh reloads the date last picked, not today.
     */
    override fun onRefresh() = loadClasses()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_online_class)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = "Online Class", showBackButton = true, onBackClick = { super.onBackPressed() }))
        findViewById<TextView>(R.id.online_class_date_tv).setOnClickListener {
            // The picked date replaces the field before loading, so later refreshes and reloads
            // use it.
            AlertHelper.showDatePicker(this) { picked ->
                date = picked
                loadClasses()
            }
        }
        pageStateMachine.observe(this) { state ->
            // A date without classes leaves no rows of the date before.
            onState(state, failure = { adapter.updateData(viewModel.items) }) { adapter.updateData(viewModel.items) }
        }
        loadClasses()
    }

    private fun loadClasses() {
        findViewById<TextView>(R.id.online_class_date_tv).text = getString(R.string.online_class_date, date)
        // Each call starts a new request for the shown date and reports it through the same
        // pageStateMachine.
        viewModel.getOnlineClasses(date, pageStateMachine)
    }

    override fun onJoinUrlClicked(url: String, recordId: String, topicName: String) =
        viewModel.onJoinTapped(recordId, url, topicName, pageStateMachine) { Navigator.navigateTo(it, this) }
}
