/*
 * Carries one name-and-total pair, read from JSON through the Gson field names and passed between
 * Android components as a parcel that holds the two strings in a fixed order.
 */
package com.prineren.essms.modules.attendance.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One attendance total: what is counted and how many.
 */
data class TotalAttendanceModel(
    @SerializedName("Name") val name: String,
    @SerializedName("Total") val total: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(total)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TotalAttendanceModel> {
        /**
         * Reads name then total, the same order writeToParcel writes them; a null string in the
         * parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = TotalAttendanceModel(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<TotalAttendanceModel?> = arrayOfNulls(size)
    }
}
