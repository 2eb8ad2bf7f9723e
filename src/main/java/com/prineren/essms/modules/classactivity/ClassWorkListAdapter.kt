/*
 * Adapter with two delegates so activity rows and attachment cards share one list. Activity rows
 * use ClassActivityViewHolder and attachment cards use AttachmentCardViewHolder.
 */
package com.prineren.essms.modules.classactivity

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.common.views.attachmentCardView.AttachmentCardViewHolder
import com.prineren.essms.modules.classactivity.views.ClassActivityViewHolder
import com.prineren.shared.constants.CardConstants

class ClassWorkListAdapter(private val listener: AttachmentCardViewHolder.AttachmentCardListener) : BaseAdapter() {
    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.CLASS_ACTIVITY_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = ClassActivityViewHolder(parent)
        }
        // Only attachment cards receive the activity as listener; activity rows have no click
        // handling.
        delegates[CardConstants.ATTACHMENT_CARD_VIEW_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = AttachmentCardViewHolder(parent, listener)
        }
    }
}
