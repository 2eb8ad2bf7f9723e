/*
 * Holds the session ids for the designations query, with no school id.
 */
package com.prineren.essms.modules.taskManagement.models

data class TaskDesignationRequestParams(val user_id: String, val device_id: String, val auth_id: String)
