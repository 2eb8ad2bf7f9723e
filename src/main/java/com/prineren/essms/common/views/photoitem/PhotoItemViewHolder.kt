/*
 * Binds a photo row. The image is set through setImageRes from the URL together with the
 * ic_photo_placeholder drawable, the name fills the label, and a tap anywhere on the row hands the
 * item to the listener.
 */
package com.prineren.essms.common.views.photoitem

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.setImageRes

class PhotoItemViewHolder(parent: ViewGroup, private val listener: PhotoItemListener) :
    BaseViewHolder(parent.inflate(R.layout.photo_item_view_holder)) {

    interface PhotoItemListener {
        fun onPhotoClicked(item: PhotoItem)
    }

    override fun bindView(item: RecyclerViewListItem) {
        val photo = item as PhotoItem
        itemView.findViewById<ImageView>(R.id.photo_item_image)
            .setImageRes(itemView.context, R.drawable.ic_photo_placeholder, photo.url, false)
        itemView.findViewById<TextView>(R.id.photo_item_name_tv).text = photo.name
        // The listener is set again on every bind, so a reused holder reports the photo it now
        // shows.
        itemView.setOnClickListener { listener.onPhotoClicked(photo) }
    }
}
