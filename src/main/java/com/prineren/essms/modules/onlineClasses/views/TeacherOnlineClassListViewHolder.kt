/*
 * Fills one row of a teacher's online class list and forwards copy, open-link and delete taps to
 * the listener. Empty or whitespace-only username and password values hide their whole section.
 * The copy callbacks receive the stored strings directly. The open and delete callbacks receive
 * only the row position, so the listener must look up the item itself.
 */
package com.prineren.essms.modules.onlineClasses.views

import android.view.View
import android.view.ViewGroup
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListItem
import com.prineren.shared.utils.inflate
import kotlinx.android.synthetic.main.teacher_online_class_list_view_holder_layout.view.*

class TeacherOnlineClassListViewHolder(parent: ViewGroup, private val listeners: TeacherOnlineClassListListeners) : BaseViewHolder(parent.inflate(R.layout.teacher_online_class_list_view_holder_layout)) {

    override fun bindView(item: RecyclerViewListItem) {
        item as TeacherOnlineClassListItem
        itemView.online_detail_class_section_tv.text = item.classSection
        // Blank credentials are checked after trimming, so a value of spaces counts as absent.
        itemView.online_detail_class_time_tv.text = item.classTime
        //username
        itemView.online_class_detail_username_ll.visibility = if (item.username.trim() == "") View.GONE else View.VISIBLE
        //password
        itemView.online_class_detail_password_ll.visibility = if (item.password.trim() == "") View.GONE else View.VISIBLE
        //username
        itemView.online_detail_username_tv.text = "Username: ${item.username}"
        //password
        itemView.online_detail_password_tv.text = "Password: ${item.password}"
        itemView.online_detail_topic_name_tv.text = item.topicName
        itemView.online_class_detail_subject_name_tv.text = item.subjectName
        itemView.online_class_detail_group_name_tv.text = item.groupName
        itemView.online_class_detail_creation_date_tv.text = item.creationDate
        itemView.online_class_detail_include_attendance_tv.text = item.includeAttendance
        // Only the raw credential is copied, not the "Username: " label text shown on screen.
        itemView.online_detail_username_copy_tv.setOnClickListener { listeners.onUserNameCopied(item.username) }
        itemView.online_detail_password_copy_tv.setOnClickListener { listeners.onPasswordCopied(item.password) }
        // adapterPosition is read when the tap happens, not at bind time. It therefore reflects
        // any moves made since binding, and it can be NO_POSITION (-1) while the row is being
        // removed.
        itemView.online_detail_open_link_btn.setOnClickListener { listeners.onOpenLinkClicked(adapterPosition) }
        itemView.online_class_detail_delete_btn.setOnClickListener { listeners.onDeleteButtonClicked(adapterPosition) }
    }

    // A credential callback gets a string value, while a row action gets a position.
    interface TeacherOnlineClassListListeners {
        fun onUserNameCopied(username: String)
        fun onPasswordCopied(password: String)
        fun onOpenLinkClicked(position: Int)
        fun onDeleteButtonClicked(position: Int)
    }
}
