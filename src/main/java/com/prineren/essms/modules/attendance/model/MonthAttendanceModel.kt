/*
 * Monthly attendance entry that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the nested Creator
 * reads them back in that same order, so both must change together.
 */
package com.prineren.essms.modules.attendance.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonthAttendanceModel(
    @SerializedName("Attendance")
    val attendance: Int,
    @SerializedName("Dayss")
    val dayss: String,
    @SerializedName("holiday")
    val holiday: String,
    @SerializedName("Leave")
    val leave: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("offs")
    val offs: Boolean?,
    @SerializedName("studentID")
    val studentID: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attendance)
        parcel.writeString(dayss)
        parcel.writeString(holiday)
        parcel.writeString(leave)
        parcel.writeString(name)
        // Nullable Boolean: presence flag, then the value
        if (offs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (offs) 1 else 0)
        }
        parcel.writeString(studentID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MonthAttendanceModel> {
        override fun createFromParcel(parcel: Parcel): MonthAttendanceModel {
            // Fields are read in exactly the write order; the four non-null strings use !!, so a
            // null in any of those slots throws on read.
            return MonthAttendanceModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MonthAttendanceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthAttendanceModel> = Creator()
    }
}
