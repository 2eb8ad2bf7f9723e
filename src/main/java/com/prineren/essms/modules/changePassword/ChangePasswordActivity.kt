/*
 * Lets the user send the old and new passwords to ChangePasswordViewModel by clicking the progress
 * button. The result comes back as DataFetchState values on a LiveData that the activity owns and
 * observes. Each state goes to onState, and a success shows a long toast.
 */
package com.prineren.essms.modules.changePassword

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseActivity
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.widgets.ESSMSToolbar
import com.prineren.shared.widgets.ProgressButton

/**
 * The old and the new password, and a button that changes it.
 */
class ChangePasswordActivity : BaseActivity() {
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = ChangePasswordViewModel()
    }
    private val viewModel by viewModels<ChangePasswordViewModel> { factory }
    /**
     * The activity creates this LiveData and passes it into every changePassword call, so the
     * states for each request reach the observer set up in onCreate.
     */
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = "Change Password", showBackButton = true, onBackClick = {
            super.onBackPressed()
        }))
        pageStateMachine.observe(this) { state ->
            onState(state) { Toast.makeText(this, R.string.change_password_done, Toast.LENGTH_LONG).show() }
        }
        findViewById<ProgressButton>(R.id.change_password_btn).performClick {
            // Both fields are read when the button is clicked, so the text sent is whatever is
            // typed at that moment; it goes as plain strings with no checks in this class.
            viewModel.changePassword(
                findViewById<EditText>(R.id.old_password_et).text.toString(),
                findViewById<EditText>(R.id.new_password_et).text.toString(),
                pageStateMachine
            )
        }
    }
}
