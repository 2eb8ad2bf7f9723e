/*
 * A row holder whose bindView fills its view from any list item.
 */
package com.prineren.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindView(item: RecyclerViewListItem)
}
