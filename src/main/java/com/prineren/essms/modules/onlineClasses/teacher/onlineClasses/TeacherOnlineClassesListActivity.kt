/*
 * Shows the online classes of one subject to a teacher and handles the row actions. The view model
 * is built from the extra in the launching intent, so the activity must be started with that extra
 * or creation fails on the non-null assertion. The view model also supplies the toolbar title.
 * Loads and deletions report through pageStateMachine, whose observer pushes viewModel.items into
 * the adapter on success and on failure. The copy actions put text on the clipboard and confirm it
 * with a toast.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.onlineClasses.views.TeacherOnlineClassListViewHolder
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.TeacherOnlineClassesListExtra
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * A subject's online classes for the teacher: copy the log-in, open the link, delete.
 */
class TeacherOnlineClassesListActivity : BaseListActivity(), TeacherOnlineClassListViewHolder.TeacherOnlineClassListListeners {
    private val layoutManager = LinearLayoutManager(this)
    private val adapter by lazy { TeacherOnlineClassesListAdapter(this) }
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() =
            TeacherOnlineClassesListViewModel(intent.getParcelableExtra(TeacherOnlineClassesListExtra.extraKey)!!)
    }
    private val viewModel by viewModels<TeacherOnlineClassesListViewModel> { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun getLayoutManager() = layoutManager
    override fun getListAdapter() = adapter
    override fun onRefresh() = viewModel.loadOnlineClass(pageStateMachine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_online_classes_list)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = viewModel.title, showBackButton = true, onBackClick = { super.onBackPressed() }))
        pageStateMachine.observe(this) { state ->
            onState(state, failure = { adapter.updateData(viewModel.items) }) { adapter.updateData(viewModel.items) }
        }
        viewModel.loadOnlineClass(pageStateMachine)
    }

    /**
     * label is both the clip's label and the toast's word. For example, copying a password shows
     * the toast built from "Password".
     */
    private fun copy(label: String, text: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, getString(R.string.online_class_copied, label), Toast.LENGTH_SHORT).show()
    }

    override fun onUserNameCopied(username: String) = copy("Username", username)

    override fun onPasswordCopied(password: String) = copy("Password", password)

    /**
     * Only the row position is passed. The view model calls back with a destination, which
     * Navigator opens from this activity.
     */
    override fun onOpenLinkClicked(position: Int) = viewModel.onOpenLinkClicked(position) { Navigator.navigateTo(it, this) }

    /**
     * Deletion reports through the same pageStateMachine, so the list is redrawn by the observer
     * set up in onCreate.
     */
    override fun onDeleteButtonClicked(position: Int) = viewModel.onDeleteOnlineClassClicked(position, pageStateMachine)
}
