/*
 * Carries a task id, task name and request code through a Parcel; the constructor reads the fields
 * in exactly the order writeToParcel writes them.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * requestCode falls back to 101 when the caller gives none, and that value is parcelled like any
 * other.
 */
data class CloseTaskExtra(
    val taskId: String,
    val taskName: String,
    val requestCode: Int = 101
) : Parcelable {
    /**
     * Reads two strings and then an int; the non-null assertions throw if either string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskName)
        parcel.writeInt(requestCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val extraKey = "close_task_extras"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseTaskExtra> {
            override fun createFromParcel(parcel: Parcel): CloseTaskExtra {
                return CloseTaskExtra(parcel)
            }

            override fun newArray(size: Int): Array<CloseTaskExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}
