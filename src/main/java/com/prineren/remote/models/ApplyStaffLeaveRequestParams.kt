/*
 * Values of a staff leave request, all Strings, so dates and flags such as hdLeave travel as text.
 */
package com.prineren.remote.models

data class ApplyStaffLeaveRequestParams(
    val userId: String,
    val authenticationId: String,
    val deviceId: String,
    val leaveId: String,
    val fromDate: String,
    val toDate: String,
    val leaveType: String,
    val detail: String,
    val hdLeave: String,
    val leaveUpTo: String
)
