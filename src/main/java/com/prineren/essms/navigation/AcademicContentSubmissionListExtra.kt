/*
 * Parcels a content record id, its mode and its students' submissions as three strings.
 * createFromParcel reads them back in the same order.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels

/**
 * A content record and its students' submissions; the submissions travel as JSON.
 */
data class AcademicContentSubmissionListExtra(
    val recordId: String,
    val mode: AcademicContentMode,
    val students: List<AcademicContentSubmissionModels>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        dest.writeString(mode.name)
        // Gson packs the whole list into one string, so AcademicContentSubmissionModels need not
        // be Parcelable itself. Readers get newly built objects rather than the originals.
        dest.writeString(Gson().toJson(students))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AcademicContentSubmissionListExtra> {
        const val extraKey = "academic_content_submission_list_extra"

        /**
         * A Parcel is read in sequence, so the reads must follow the write order: recordId, then
         * the mode name, then the JSON. The JSON is parsed as an array and copied into a List.
         */
        override fun createFromParcel(source: Parcel) = AcademicContentSubmissionListExtra(
            source.readString()!!,
            AcademicContentMode.valueOf(source.readString()!!),
            Gson().fromJson(source.readString(), Array<AcademicContentSubmissionModels>::class.java).toList()
        )

        override fun newArray(size: Int): Array<AcademicContentSubmissionListExtra?> = arrayOfNulls(size)
    }
}
