/*
 * Holds app-wide constant values, weekday labels, a color palette and the default home dashboard.
 * The Days enum maps each weekday to a three-letter label and exposes those labels as a
 * Monday-first list. getPickerColors resolves six color resources through the caller's Context.
 * defaultDashboard builds the full list of dashboard tiles. Neither function keeps shared mutable
 * state: each call builds and returns a fresh list.
 */
package com.prineren.essms.storage

import android.content.Context
import androidx.core.content.ContextCompat
import com.prineren.essms.R
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.shared.models.DashboardItems

object Constants {
    const val type : String = "doc/pdf/xlsx/ppt"
    const val defaultDate:String="01/01/1900"
    const val nullId = "-1"
    const val feeKey = "fee"
    const val profileRefreshRequestCode = 14401
    const val PICK_FILE_CODE = 234
    const val printFeeReceiptParent_ = "PrintFeeReceiptParent_"

    /**
     * The when in day has no else branch, so adding a constant here stops compiling until it is
     * given a label too.
     */
    enum class Days {
        MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY;
        val day: String
            get() = when (this) {
                MONDAY -> "Mon"
                TUESDAY -> "Tue"
                WEDNESDAY -> "Wed"
                THURSDAY -> "Thu"
                FRIDAY -> "Fri"
                SATURDAY -> "Sat"
                SUNDAY -> "Sun"
            }
        companion object {
            /**
             * Built once, when the companion initializes, in declaration order: index 0 is "Mon"
             * and index 6 is "Sun".
             */
            val list: List<String> = listOf(
                MONDAY.day,
                TUESDAY.day,
                WEDNESDAY.day,
                THURSDAY.day,
                FRIDAY.day,
                SATURDAY.day,
                SUNDAY.day
            )
        }
    }

    /**
     * A null context gives an empty list rather than null. With a context the order is fixed: blue
     * at 0, brown at 1, green at 2, red at 3, black at 4 and yellow at 5. Each value is read
     * through the given context by ContextCompat.getColor.
     */
    fun getPickerColors(context: Context?): List<Int> {
        return mutableListOf<Int>().apply {
            if(context!=null) {
                add(ContextCompat.getColor(context, R.color.blue_color_picker))
                add(ContextCompat.getColor(context, R.color.brown_color_picker))
                add(ContextCompat.getColor(context, R.color.green_color_picker))
                add(ContextCompat.getColor(context, R.color.red_color_picker))
                add(ContextCompat.getColor(context, R.color.black_color_picker))
                add(ContextCompat.getColor(context, R.color.yellow_color_picker))

            }

        }
    }

    /**
     * This is a getter, not a stored value: each read builds a new list of 37 tiles, so changes
     * one caller makes never reach another. Every tile gets an empty second argument, and tiles
     * keep the order in which they are added.
     */
    val defaultDashboard: List<HomeDashboardItem>
    get() {
        return mutableListOf<HomeDashboardItem>().apply {
            add(HomeDashboardItem("News", "", DashboardItems.News))
            add(HomeDashboardItem("Class List","", DashboardItems.ClassList))
            add(HomeDashboardItem("GPS Tracking", "", DashboardItems.GPSTracking))
            add(HomeDashboardItem("MIS", "", DashboardItems.MIS))
            add(HomeDashboardItem("Notice", "", DashboardItems.Notice))
            add(HomeDashboardItem("Transport Request", "", DashboardItems.TransportRequest))
            // Homework and Assignment are separate entries from Homeworks and Assignments below,
            // each with its own DashboardItems value.
            add(HomeDashboardItem("Homework", "", DashboardItems.Homework))
            add(HomeDashboardItem("Assignment", "", DashboardItems.Assignment))
            add(HomeDashboardItem("Homeworks", "", DashboardItems.AcademicHomeWorks))
            add(HomeDashboardItem("Assignments", "", DashboardItems.AcademicAssignments))
            add(HomeDashboardItem("Report Card", "", DashboardItems.ReportCard))
            add(HomeDashboardItem("Online Class", "", DashboardItems.OnlineClass))
            // "E-Content" and "Study Material" both carry DashboardItems.EContent, so only the
            // label tells them apart in this list.
            add(HomeDashboardItem("E-Content", "", DashboardItems.EContent))
            add(HomeDashboardItem("Study Material", "", DashboardItems.EContent))
            add(HomeDashboardItem("Self Punch", "", DashboardItems.SelfPunch))
            add(HomeDashboardItem("Transport", "", DashboardItems.Transport))
            add(HomeDashboardItem("Transport Punch", "", DashboardItems.TransportPunch))
            add(HomeDashboardItem("GPS Punch", "", DashboardItems.GPSPunch))
            add(HomeDashboardItem("Health Record", "", DashboardItems.HealthRecord))
            add(HomeDashboardItem("Lesson Plan", "", DashboardItems.LessonPlan))
            add(HomeDashboardItem("Attendance", "", DashboardItems.Attendance))
            add(HomeDashboardItem("Fees", "", DashboardItems.Fees))
            add(HomeDashboardItem("Task Management", "", DashboardItems.TaskManagement))
            add(HomeDashboardItem("Diary", "", DashboardItems.Diary))
            add(HomeDashboardItem("Class Activity", "", DashboardItems.ClassActivity))
            add(HomeDashboardItem("Syllabus", "", DashboardItems.Syllabus))
            add(HomeDashboardItem("Leave", "", DashboardItems.Leave))
            add(HomeDashboardItem("Exam Schedule", "", DashboardItems.ExamSchedule))
            add(HomeDashboardItem("Exam", "", DashboardItems.Exam))
            add(HomeDashboardItem("My Teacher", "", DashboardItems.MyTeacher))
            add(HomeDashboardItem("Siblings", "", DashboardItems.Siblings))
            add(HomeDashboardItem("Calendar", "", DashboardItems.Calender))
            add(HomeDashboardItem("My Downloads", "", DashboardItems.MyDownloads))
            add(HomeDashboardItem("Sms-History", "", DashboardItems.SMSHistory))
            add(HomeDashboardItem("Communication", "", DashboardItems.Communication))
            add(HomeDashboardItem("Change Password", "", DashboardItems.ChangePassword))
            add(HomeDashboardItem("Logout", "", DashboardItems.Logout))
        }
    }

}
