/*
 * Holds the session and school ids sent with the categories query.
 */
package com.prineren.essms.modules.taskManagement.models

data class GetTaskCategoriesGetRequestParams(val user_id: String, val device_id: String, val auth_id: String, val schoolID: String)
