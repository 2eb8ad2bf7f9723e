/*
 * A photo row that can travel in a Bundle: writeToParcel writes url then name, and CREATOR reads
 * them back in that order.
 */
package com.prineren.essms.common.views.photoitem

import android.os.Parcel
import android.os.Parcelable
import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A photo row: the image's URL and its name.
 */
data class PhotoItem(val url: String, val name: String) : RecyclerViewListItem, Parcelable {
    override val viewType = CardConstants.PHOTO_ADAPTER
    /**
     * unique is the URL, so two items with the same URL share one key.
     */
    override val unique: Any
        get() = url

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PhotoItem> {
        /**
         * The reads must match the write order; a null string makes !! throw.
         */
        override fun createFromParcel(source: Parcel) = PhotoItem(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<PhotoItem?> = arrayOfNulls(size)
    }
}
