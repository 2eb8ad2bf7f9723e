/*
 * Holds one record of a student's transport assignment, with its vehicle, driver, helper, pickup
 * and drop details, as read from JSON through Gson.
 */
package com.prineren.essms.modules.transportDetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Because every parameter has a default, Kotlin also gives the class a no-argument constructor.
 */
data class Table1(
    @SerializedName("StudentId")
    var StudentId: Long? = null,
    @SerializedName("ApplyId")
    var ApplyId: Long? = null,
    @SerializedName("VechicleNo")
    var VechicleNo: String? = null,
    @SerializedName("VehicleName")
    var VehicleName: String? = null,
    @SerializedName("VehicleCategory")
    var VehicleCategory: String? = null,
    @SerializedName("DriverName")
    var DriverName: String? = null,
    @SerializedName("DriverLicNo")
    var DriverLicNo: String? = null,
    @SerializedName("DriverMobile")
    var DriverMobile: String? = null,
    @SerializedName("DriverAddress")
    var DriverAddress: String? = null,
    @SerializedName("HelperName")
    var HelperName: String? = null,
    @SerializedName("HelperLicNo")
    var HelperLicNo: String? = null,
    @SerializedName("HelperMobile")
    var HelperMobile: String? = null,
    @SerializedName("HelperAddress")
    var HelperAddress: String? = null,
    @SerializedName("PickupPoint")
    var PickupPoint: String? = null,
    @SerializedName("DropPoint")
    var DropPoint: String? = null,
    @SerializedName("PickupArea")
    var PickupArea: String? = null,
    @SerializedName("DropArea")
    var DropArea: String? = null,
    @SerializedName("PickupTime")
    var PickupTime: String? = null,
    @SerializedName("DropTime")
    var DropTime: String? = null
)
