/*
 * Holds the session ids placed into the assigned-tasks query string.
 */
package com.prineren.essms.modules.taskManagement.models

data class AssignedTasksGetRequestParam(val userId: String, val deviceId: String, val authenticationId: String)
