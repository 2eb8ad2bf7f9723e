/*
 * Passes month-attendance records through a Parcel by writing the list size and then each record,
 * and reads them back in the same order.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.prineren.essms.modules.attendance.model.MonthAttendanceModel

data class AttendanceMyCalendarExtra(val attendance: List<MonthAttendanceModel>) : Parcelable {

    /**
     * Reads the size, then exactly that many records via MonthAttendanceModel.CREATOR; if this
     * order ever differs from writeToParcel, every later read lands on the wrong data.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<MonthAttendanceModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MonthAttendanceModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attendance.size)
        attendance.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<AttendanceMyCalendarExtra> {
        override fun createFromParcel(parcel: Parcel): AttendanceMyCalendarExtra =
            AttendanceMyCalendarExtra(parcel)

        override fun newArray(size: Int): Array<AttendanceMyCalendarExtra?> = arrayOfNulls(size)
    }
}
