/*
 * Draws one dashboard tile: an icon set through setImageRes from the tile's icon value with a
 * default drawable, plus the title. A tap anywhere on the tile hands the item to the listener.
 */
package com.prineren.essms.modules.dashboard

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.setImageRes

class DashboardTileViewHolder(parent: ViewGroup, private val listener: DashboardTileListener) :
    BaseViewHolder(parent.inflate(R.layout.dashboard_tile_item)) {

    interface DashboardTileListener {
        fun onTileClicked(item: HomeDashboardItem)
    }

    override fun bindView(item: RecyclerViewListItem) {
        val tile = item as HomeDashboardItem
        itemView.findViewById<ImageView>(R.id.dashboard_tile_icon)
            .setImageRes(itemView.context, R.drawable.ic_dashboard_tile, tile.icon, false)
        itemView.findViewById<TextView>(R.id.dashboard_tile_title).text = tile.title
        // The click captures the tile from this bind, so a recycled view reports the item bound
        // last.
        itemView.setOnClickListener { listener.onTileClicked(tile) }
    }
}
