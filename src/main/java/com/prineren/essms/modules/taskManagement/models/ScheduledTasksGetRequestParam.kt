/*
 * Holds the session ids placed into the scheduled-tasks query string.
 */
package com.prineren.essms.modules.taskManagement.models

data class ScheduledTasksGetRequestParam(val userId: String, val deviceId: String, val authenticationId: String)
