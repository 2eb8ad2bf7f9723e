package com.prineren.core

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import com.prineren.essms.R
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.displayError
import com.prineren.shared.widgets.ESSMSSearchBar
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * Loader, and the toolbar (id toolbar) and search bar (id search_bar) of the screen's layout.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loader: ProgressDialog? = null

    fun showLoader(message: String = "Loading ...") {
        if (loader == null) loader = ProgressDialog(this).apply { setCancelable(false) }
        loader?.setMessage(message)
        loader?.show()
    }

    fun dismissLoader() {
        loader?.dismiss()
    }

    /**
     * The loader shows while a fetch is Loading. Success and Error hide it; then Success runs success,
     * and Error runs failure and shows the error.
     */
    fun onState(state: DataFetchState, failure: () -> Unit = {}, success: () -> Unit) {
        when (state) {
            is DataFetchState.Loading -> showLoader()
            is DataFetchState.Success -> {
                dismissLoader()
                success()
            }
            is DataFetchState.Error -> {
                dismissLoader()
                failure()
                displayError(this, state.error)
            }
        }
    }

    fun setupToolbar(config: ESSMSToolbar.ToolbarConfig) {
        findViewById<ESSMSToolbar>(R.id.toolbar).initialize(config)
    }

    fun setupSearchBar(config: ESSMSSearchBar.SearchBarConfig) {
        findViewById<ESSMSSearchBar>(R.id.search_bar).initialize(config)
    }

    override fun onDestroy() {
        dismissLoader()
        super.onDestroy()
    }
}
