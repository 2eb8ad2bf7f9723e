package com.prineren.essms.modules.classList.models

import com.google.gson.annotations.SerializedName

/**
 * The students of ClassWiseStudentDetails, the rows StudentSearchApiModel reads as Table1.
 */
data class StudentListApiModel(
    @SerializedName("Table1") var table: ArrayList<StudentSearchApiModel.Table1>? = null
)
