package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of a saved task (Gson leaves out null fields).
 */
data class SaveTaskRequestParams(
    @SerializedName("UserID") val userId: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("authenticationID") val authenticationId: String,
    @SerializedName("SchoolID") val schoolId: String,
    @SerializedName("CategoryID") val categoryId: Int?,
    @SerializedName("TaskFor") val taskFor: String?,
    @SerializedName("EmployeeID") val employeeId: Int?,
    @SerializedName("DesignationID") val designationId: Int?,
    @SerializedName("RecurrenceID") val recurrenceId: Int?,
    @SerializedName("DaysMonths") val daysMonths: List<DayMonthItem>,
    @SerializedName("TaskTitle") val taskTitle: String,
    @SerializedName("TaskDetail") val taskDetail: String,
    @SerializedName("FromDate") val fromDate: String,
    @SerializedName("ToDate") val toDate: String?,
    @SerializedName("NoEndDate") val noEndDate: Boolean,
    @SerializedName("EndTime") val endTime: String
)
