package com.prineren.core

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import com.prineren.essms.R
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
