/*
 * Pairs a recurrence id with the name shown for it.
 */
package com.prineren.essms.modules.taskManagement.models

data class TaskRecurrenceModel(val id: Int, val name: String)
