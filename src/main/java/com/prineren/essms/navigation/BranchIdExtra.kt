/*
 * Wraps a single branch id so it can travel through a Parcel as one string.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class BranchIdExtra(val branchId: String): Parcelable {
    /**
     * The non-null assertion throws if the Parcel holds a null string, since branchId cannot be
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val extraKey = "branch_id_extras"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchIdExtra> {
            override fun createFromParcel(parcel: Parcel): BranchIdExtra {
                return BranchIdExtra(parcel)
            }

            override fun newArray(size: Int): Array<BranchIdExtra?> {
                return arrayOfNulls(size)
            }
        }
    }

}
