/*
 * Holds its own copy of the rows. Each row's viewType picks the delegate that builds its holder,
 * and the holder binds the row itself, so delegates needs an entry for every viewType before any
 * rows are shown.
 */
package com.prineren.core

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are created by the delegate registered under the item's viewType.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    val delegates = mutableMapOf<Int, BaseDelegate>()
    private val items = mutableListOf<RecyclerViewListItem>()

    abstract fun initDelegates()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newItems: List<RecyclerViewListItem>) {
        // Copying into items means later changes to the caller's list don't reach the adapter
        // until the next updateData.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * getValue throws NoSuchElementException when no delegate is registered for viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        delegates.getValue(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindView(items[position])
    }
}
