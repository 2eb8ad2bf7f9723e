/*
 * Maps the employees reply: an Employee list pairing each EmployeeID with its EmployeeName.
 */
package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

data class TaskEmployeeApiModel(
    @SerializedName("Employee") val employee: List<Employee> = listOf()
) {
    data class Employee(
        @SerializedName("EmployeeID") val id: Int,
        @SerializedName("EmployeeName") val name: String
    )
}
