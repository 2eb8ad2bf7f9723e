/*
 * Binds one school row of the MIS dashboard list. bindView casts the list item to
 * MisDashboardItems and tints the card with one of three gradients chosen by adapter position. It
 * then copies the text fields into their views, fills three progress bars from "value/total"
 * strings and forwards row taps to the MisDashboardListListener given at construction. The
 * listener is kept for the holder's lifetime and receives the school id and a combined
 * school-and-branch label.
 */
package com.prineren.essms.modules.mis

import android.os.Build
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.mis.model.MisDashboardItems
import com.prineren.shared.utils.Helpers
import com.prineren.shared.utils.inflate

class MisSchoolListViewHolder(parent: ViewGroup, val listener: MisDashboardListListener)
    : BaseViewHolder(parent.inflate(R.layout.mis_dashboard_school_viewholder_item)) {

    /**
     * Runs on every bind and rebind. Each view is looked up by id again on each call, and the
     * click listener is replaced each time, so a recycled row reports the item it now shows.
     */
    override fun bindView(item: RecyclerViewListItem) {
        // Throws ClassCastException if the adapter passes any other RecyclerViewListItem type.
        val dashboardItem = item as MisDashboardItems

        val cardView: CardView = itemView.findViewById(R.id.mis_dashboard_school_list_viewholder_card_view)

        // Cycles pink, orange, blue down the list: position 4 gives 4 % 3 = 1, which is orange.
        // adapterPosition is -1 when the holder has no position, and -1 % 3 is -1 in Kotlin, so
        // that case falls to the else branch and also uses orange.
        val i = adapterPosition % 3

        when (i) {
            0 -> {
                cardView.background = Helpers.prepareGradient(itemView.context, R.color.pink_gradient_one, R.color.pink_gradient_two)
            }
            1 -> {
                cardView.background = Helpers.prepareGradient(itemView.context, R.color.orange_gradient_one, R.color.orange_gradient_two)
            }
            2 -> {
                cardView.background = Helpers.prepareGradient(itemView.context, R.color.blue_gradient_one, R.color.blue_gradient_two)
            }
            else -> {
                cardView.background = Helpers.prepareGradient(itemView.context, R.color.orange_gradient_one, R.color.orange_gradient_two)
            }
        }



        itemView.findViewById<TextView>(R.id.mis_dashboard_school_list_view_holder_school_name_text).text = dashboardItem.schoolName

        itemView.findViewById<TextView>(R.id.mis_dashboard_school_list_view_holder_branch_text).text = dashboardItem.brancheName

        itemView.findViewById<TextView>(R.id.mis_dashboard_school_viewholder_total_seats_text).text = dashboardItem.totalSeats

        itemView.findViewById<TextView>(R.id.mis_dashboard_school_list_view_holder_student_data_text).text = dashboardItem.studentData

        itemView.findViewById<TextView>(R.id.mis_dashboard_viewholder_employee_data_text).text = dashboardItem.employeeData

        itemView.findViewById<TextView>(R.id.mis_dashboard_school_view_holder_enquiry_text).text = dashboardItem.enquiryToday

        itemView.findViewById<TextView>(R.id.mis_dashboard_school_list_view_holder_admission_text).text = dashboardItem.admissionToday

        itemView.findViewById<TextView>(R.id.mis_dashboard_view_holder_registration_text).text = dashboardItem.registrationToday


        //Progress Bar
        setupValueProgress(dashboardItem.totalSeats, itemView.findViewById(R.id.mis_dashboard_school_viewholder_totalSeat_progress))

        // Unlike the plain text fields, these three values must have the form "used/total"; a
        // value without a slash or with a non-numeric part throws during bind.
        setupValueProgress(dashboardItem.employeeData, itemView.findViewById(R.id.mis_dashboard_school_viewholder_employeeData_progress))

        setupValueProgress(dashboardItem.studentData, itemView.findViewById(R.id.mis_dashboard_school_view_holder_student_data_progress))


        itemView.setOnClickListener {
            run {
                // The label is school name and branch name joined by one space: schoolName "A" and
                // brancheName "B" give "A B".
                listener.onDashboardItemSelected(dashboardItem.schoolId, "${dashboardItem.schoolName} ${dashboardItem.brancheName}")
            }
        }
    }

    /**
     * Splits on "/" and reads only the first two parts, so "45/120" sets max 120 and progress 45.
     * Without a slash, index 1 throws IndexOutOfBoundsException, and a non-integer part throws
     * NumberFormatException.
     */
    private fun setupValueProgress(progressValue: String, progressBar: ProgressBar) {
        val progressValueParsable = progressValue.split("/")
        val progressValueValue = progressValueParsable[0]
        val progressValueValueTotal = progressValueParsable[1]
        val progressValueValueTotalInt = Integer.parseInt(progressValueValueTotal)
        progressBar.max = progressValueValueTotalInt
        progressBar.setBackgroundColor(itemView.context?.resources!!.getColor(R.color.white))
        // The animated setProgress(int, boolean) overload exists only from API 24 (N); older
        // devices set the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(Integer.parseInt(progressValueValue), true)
        } else {
            progressBar.progress = Integer.parseInt(progressValueValue)
        }
    }

    /**
     * Row-tap callback, invoked on each click with the values of the item bound at that moment.
     */
    interface MisDashboardListListener {
        fun onDashboardItemSelected(schoolId: Int, schoolName: String)
    }
}
