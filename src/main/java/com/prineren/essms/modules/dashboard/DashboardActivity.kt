/*
 * Home screen showing a three-column grid of the tiles in Constants.defaultDashboard, with no
 * network fetch. onRefresh simply reloads that fixed list. A tap looks up a segue by the tile's
 * title and navigates only when one is found.
 */
package com.prineren.essms.modules.dashboard

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.prineren.core.BaseListActivity
import com.prineren.essms.R
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.storage.Constants
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * The app's start: a tile for each item of Constants.defaultDashboard; a tap opens its segue.
 */
class DashboardActivity : BaseListActivity(), DashboardTileViewHolder.DashboardTileListener {
    private val adapter by lazy { DashboardAdapter(this) }

    override fun getLayoutManager() = GridLayoutManager(this, 3)
    override fun getListAdapter() = adapter
    override fun onRefresh() {
        adapter.updateData(Constants.defaultDashboard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setupToolbar(ESSMSToolbar.ToolbarConfig(getString(R.string.app_name)))
        onRefresh()
    }

    override fun onTileClicked(item: HomeDashboardItem) {
        // A title with no matching segue makes the tap do nothing, so titles in defaultDashboard
        // must be ones Segue.getSegue knows.
        Segue.getSegue(item.title)?.let { Navigator.navigateTo(it, this) }
    }
}
