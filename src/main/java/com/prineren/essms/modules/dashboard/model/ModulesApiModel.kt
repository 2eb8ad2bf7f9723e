/*
 * Holds the dashboard response as Gson reads it, with each nested class mirroring one JSON array
 * and each @SerializedName tying a property to its exact key. Only tickers, profile and
 * changePassword are nullable, so readers must handle those arrays being absent.
 */
package com.prineren.essms.modules.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a key missing from the JSON can leave even a non-null
 * property such as backgroundImages holding null at runtime.
 */
data class ModulesApiModel(
    @SerializedName("BackgroundImages")
    val backgroundImages: List<BackgroundImage>,
    @SerializedName("UserWiseModules")
    val userWiseModules: List<UserWiseModule>,
    @SerializedName("Ticker")
    val tickers: List<Ticker>?,
    @SerializedName("Profile")
    val profile: List<Profile>?,
    @SerializedName("ChangePassword")
    val changePassword: List<ChangePassword>?
) {
    data class BackgroundImage(
        @SerializedName("BackgroundImage")
        val backgroundImage: String
    )

    data class Ticker(
        @SerializedName("ID")
        val iD: Int,
        @SerializedName("TickerAction")
        val tickerAction: String,
        @SerializedName("TickerActionTitle")
        val tickerActionTitle: String,
        @SerializedName("TickerHeading")
        val tickerHeading: String,
        @SerializedName("TickerIcon")
        val tickerIcon: String,
        @SerializedName("TickerSubHeading")
        val tickerSubHeading: String
    )

    /**
     * The four Is flags are independent booleans, so one module can be marked for several user
     * groups at once.
     */
    data class UserWiseModule(
        @SerializedName("Count")
        val count: Int,
        @SerializedName("ImageURL")
        val imageURL: String,
        @SerializedName("IsHO")
        val isHO: Boolean,
        @SerializedName("IsStaff")
        val isStaff: Boolean,
        @SerializedName("IsStudent")
        val isStudent: Boolean,
        @SerializedName("IsTeacher")
        val isTeacher: Boolean,
        @SerializedName("ModuleName")
        val moduleName: String,
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("UserType")
        val userType: String
    )

    /**
     * Student fields and employee fields share this class; any whose keys a response omits stay
     * null.
     */
    data class Profile(
        @SerializedName("Name") val name: String,
        @SerializedName("AdmissionNo") val admissionNo: String,
        @SerializedName("ClassName") val className: String,
        @SerializedName("SectionName") val sectionName: String,
        @SerializedName("StreamName") val streamName: String,
        @SerializedName("ImageURL") val imageUrl: String,

        @SerializedName("EmployeeNo") val employeeNo: String,
        @SerializedName("Designation") val designation: String,
        @SerializedName("Department") val department: String
    )

    /**
     * The payload is a list of rows, each holding a single string under the key Column1.
     */
    data class ChangePassword(
        @SerializedName("Column1")
        val column1: String
    )
}
