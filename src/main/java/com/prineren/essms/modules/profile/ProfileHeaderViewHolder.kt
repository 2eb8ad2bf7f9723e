/*
 * Fills the profile header row from a ProfileHeaderItem: photo, name and the one detail line.
 */
package com.prineren.essms.modules.profile

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.profile.model.ProfileHeaderItem
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.setImageRes

class ProfileHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_header_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        // Smart-casts item for the lines below; any other item type makes this throw
        // ClassCastException.
        item as ProfileHeaderItem
        // Hands setImageRes the context, the ic_user_placeholder drawable and the item's image
        // string; the final true is interpreted inside setImageRes.
        itemView.findViewById<ImageView>(R.id.profile_header_iv)
            .setImageRes(itemView.context, R.drawable.ic_user_placeholder, item.image, true)
        itemView.findViewById<TextView>(R.id.profile_header_name_tv).text = item.name
        itemView.findViewById<TextView>(R.id.profile_header_detail_tv).text = item.detail
    }
}
