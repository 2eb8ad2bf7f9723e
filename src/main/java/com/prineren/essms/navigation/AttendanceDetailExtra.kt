/*
 * Passes total-attendance records through a Parcel as a count followed by each record, and
 * rebuilds the list by reading them back in that order.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.prineren.essms.modules.attendance.model.TotalAttendanceModel

data class AttendanceDetailExtra(
    val totalAttendance: List<TotalAttendanceModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<TotalAttendanceModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TotalAttendanceModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because the constructor reads it to know how many records follow:
        // two records write 2 and then both, and an empty list writes just 0.
        parcel.writeInt(totalAttendance.size)
        totalAttendance.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttendanceDetailExtra> {
        override fun createFromParcel(parcel: Parcel): AttendanceDetailExtra =
            AttendanceDetailExtra(parcel)

        override fun newArray(size: Int): Array<AttendanceDetailExtra?> = arrayOfNulls(size)
    }
}
