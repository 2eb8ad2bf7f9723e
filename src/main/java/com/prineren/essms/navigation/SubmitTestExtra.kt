/*
 * Carries an attempt id, a time string and an optional list of PhotoItem as a Parcelable stored
 * under extraKey. The list is framed by a presence flag and then a count, so the reader knows how
 * many items follow and can tell a null list from an empty one. Each item is written and read
 * through PhotoItem's own parcel methods.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.prineren.essms.common.views.photoitem.PhotoItem

data class SubmitTestExtra(
    val attemptId: String,
    val time: String,
    val uploadedFiles: List<PhotoItem>?,
) : Parcelable {
    companion object {
        const val extraKey = "submit_test_extras"

        @JvmField
        val CREATOR: Parcelable.Creator<SubmitTestExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attemptId)
        dest.writeString(time)
        // For example, null writes only 0. An empty list writes 1 and then 0. A list of two photos
        // writes 1, then 2, then each photo's own fields.
        if (uploadedFiles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uploadedFiles.size)
            uploadedFiles.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SubmitTestExtra> {
        override fun createFromParcel(source: Parcel): SubmitTestExtra {
            val attemptId = source.readString()!!
            val time = source.readString()!!
            // A flag of 0 restores null. Otherwise the count is read and PhotoItem.CREATOR is
            // called that many times, which relies on PhotoItem reading back exactly what its
            // writeToParcel writes.
            val uploadedFiles: ArrayList<PhotoItem>? = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<PhotoItem>(List(size) {
                    PhotoItem.CREATOR.createFromParcel(source)
                })
            }

            return SubmitTestExtra(
                attemptId = attemptId,
                time = time,
                uploadedFiles = uploadedFiles
            )
        }

        override fun newArray(size: Int): Array<out SubmitTestExtra?> {
            return arrayOfNulls(size)
        }

    }
}
