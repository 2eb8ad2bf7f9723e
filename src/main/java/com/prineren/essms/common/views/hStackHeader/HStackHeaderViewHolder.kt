package com.prineren.essms.common.views.hStackHeader

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.utils.inflate

class HStackHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.h_stack_header_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        (itemView as LinearLayout).apply {
            removeAllViews()
            (item as HStackHeaderItem).titles.forEach { title ->
                addView(TextView(context).apply {
                    text = title
                    setTypeface(typeface, Typeface.BOLD)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
