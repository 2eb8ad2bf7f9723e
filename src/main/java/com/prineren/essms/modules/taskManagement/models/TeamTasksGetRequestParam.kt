/*
 * Holds the session ids placed into the team-tasks query string.
 */
package com.prineren.essms.modules.taskManagement.models

data class TeamTasksGetRequestParam(val userId: String, val deviceId: String, val authenticationId: String)
