package com.prineren.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prineren.essms.R

/**
 * A screen around one list: once the layout is set, its recyclerview gets the layout manager and
 * adapter, pulling swipe_refresh calls onRefresh, and toolbar and search_bar show as asked.
 */
abstract class BaseListActivity : BaseActivity() {
    abstract fun getLayoutManager(): RecyclerView.LayoutManager
    abstract fun getListAdapter(): RecyclerView.Adapter<*>
    abstract fun onRefresh()

    open fun showToolbar() = true
    open fun showSearchBar() = false

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            layoutManager = this@BaseListActivity.getLayoutManager()
            adapter = getListAdapter()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.let { swipe ->
            swipe.setOnRefreshListener {
                swipe.isRefreshing = false
                onRefresh()
            }
        }
        findViewById<View>(R.id.toolbar)?.visibility = if (showToolbar()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.search_bar)?.visibility = if (showSearchBar()) View.VISIBLE else View.GONE
    }
}
