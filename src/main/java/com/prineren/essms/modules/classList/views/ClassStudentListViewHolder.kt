/*
 * Draws one student card showing the name, the admission number with class-section through a
 * string resource, and the father's name. Tapping the call button passes the row's contact number
 * to the listener.
 */
package com.prineren.essms.modules.classList.views

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.classList.models.ClassStudentListItem
import com.prineren.shared.utils.inflate

class ClassStudentListViewHolder(parent: ViewGroup, private val listener: ClassStudentListListener) :
    BaseViewHolder(parent.inflate(R.layout.class_student_list_item)) {

    interface ClassStudentListListener {
        fun onCallButtonClicked(contactNo: String)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // Any other item type throws here; the adapter creates this holder only for the class
        // student view type.
        val student = item as ClassStudentListItem
        itemView.findViewById<TextView>(R.id.class_student_name).text = student.name
        itemView.findViewById<TextView>(R.id.class_student_details).text =
            itemView.context.getString(R.string.class_student_details, student.admissionNo, student.classSection)
        itemView.findViewById<TextView>(R.id.class_student_father).text = student.fatherName
        // A new click listener is set on each bind, so a recycled view reports the number of the
        // student bound last.
        itemView.findViewById<TextView>(R.id.class_student_call_btn).setOnClickListener {
            listener.onCallButtonClicked(student.contactNo)
        }
    }
}
