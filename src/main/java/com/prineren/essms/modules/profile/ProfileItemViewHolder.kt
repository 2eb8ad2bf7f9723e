/*
 * Fills a titled profile section and rebuilds, on every bind, one title/value row inside the
 * section's container for each entry in item.items. An empty items list leaves only the section
 * title.
 */
package com.prineren.essms.modules.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.shared.utils.inflate
import kotlinx.android.synthetic.main.profile_item_view_holder.view.*

class ProfileItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_view_holder)) {

    override fun bindView(item: RecyclerViewListItem) {
        item as ProfileItem
        itemView.profile_item_title_tv.text = item.title
        // Recycled holders still hold the rows of their last item, so without this the rows would
        // pile up across binds.
        itemView.profile_item_ll.removeAllViews()
        for (index in 0 until item.items.size) {
            // attachToRoot is false so the container's layout params apply, and the view is added
            // explicitly below.
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.profile_detail_item_layout, itemView.profile_item_ll, false)
            val titleTv = view.findViewById<TextView>(R.id.profile_detail_item_title_tv)
            val valueTv = view.findViewById<TextView>(R.id.profile_detail_item_value_tv)
            titleTv.text = item.items[index].title
            valueTv.text = item.items[index].detail
            itemView.profile_item_ll.addView(view)
        }
    }
}
