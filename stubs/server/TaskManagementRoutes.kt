/* Stand-in school server: the task management routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

fun SchoolServer.taskManagementRoutes() {
    fun list(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }
    fun inSchool(key: String, school: String) = list(key).filter { it["SchoolID"].asString == school }
    fun employee(id: String) = list("taskEmployees").firstOrNull { it["EmployeeID"].asString == id }
    fun text(task: JsonObject, key: String) = task[key]?.takeUnless { it.isJsonNull }?.asString
    // The employees a task is for: the one named, or everyone of the named designation.
    fun assignees(task: JsonObject) = list("taskEmployees").filter {
        it["SchoolID"] == task["SchoolID"] && (it["EmployeeID"].asString == text(task, "EmployeeID") ||
            it["DesignationID"].asString == text(task, "DesignationID"))
    }
    // A list row: the category's name, the due date, the days past it and whom the task is for.
    fun row(task: JsonObject): Map<String, String?> {
        val due = runCatching { LocalDate.parse(text(task, "ToDate"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) }.getOrNull()
        val late = due?.let { ChronoUnit.DAYS.between(it, LocalDate.now()) }?.takeIf { it > 0 }
        return mapOf(
            "TaskID" to task["TaskID"].asString,
            "CategoryName" to list("taskCategories").firstOrNull { it["CategoryID"].asString == text(task, "CategoryID") }?.get("CategoryName")?.asString,
            "Task" to text(task, "TaskTitle"),
            "Delay" to (late?.let { "$it days" } ?: "-"),
            "DueOn" to if (task["NoEndDate"]?.asBoolean == true) "No end date" else text(task, "ToDate"),
            "AssignedTo" to (employee(text(task, "EmployeeID").orEmpty())?.get("EmployeeName")
                ?: list("taskDesignations").firstOrNull { it["DesignationID"].asString == text(task, "DesignationID") }?.get("DesignationName"))?.asString
        )
    }

    route("/api/TaskManagement/GetCategoryBinder") { request ->
        mapOf("Category" to inSchool("taskCategories", request.require("SchoolID")))
    }
    route("/api/TaskManagement/GetEmployeeBinder") { request ->
        mapOf("Employee" to inSchool("taskEmployees", request.require("SchoolID")))
    }
    route("/api/TaskManagement/GetDesignationBinder") { request ->
        mapOf("Designation" to inSchool("taskDesignations", user(request.require("UserID"))["SchoolID"].asString))
    }
    // The tasks the user set.
    route("/api/TaskManagement/GetScheduledTask") { request ->
        val id = request.require("UserID")
        mapOf("ScheduledTask" to list("tasks").filter { it["CreatedBy"].asString == id }.map(::row))
    }
    // The tasks for the user, by name or by designation.
    route("/api/TaskManagement/GetMyTask") { request ->
        val id = request.require("UserID")
        mapOf("MyTask" to list("tasks").filter { task -> assignees(task).any { it["EmployeeID"].asString == id } }.map(::row))
    }
    // The tasks for the employees who report to the user.
    route("/api/TaskManagement/GetTeamTask") { request ->
        val id = request.require("UserID")
        mapOf("TeamTask" to list("tasks").filter { task -> assignees(task).any { it["ReportsTo"].asString == id } }.map(::row))
    }
    // JSON body: the task (CategoryID required), stored as set by the user in the user's school.
    route("/api/TaskManagement/SaveTask") { request ->
        val user = user(request.require("UserID"))
        request.require("CategoryID")
        val task = request.json!!.deepCopy().apply {
            remove("UserID")
            remove("DeviceId")
            remove("authenticationID")
            addProperty("TaskID", list("tasks").maxOf { it["TaskID"].asInt } + 1)
            addProperty("CreatedBy", user["UserID"].asString)
            addProperty("SchoolID", user["SchoolID"].asString)
        }
        data.getAsJsonArray("tasks").add(task)
        mapOf("Status" to "1", "TaskID" to task["TaskID"].asInt, "Message" to "Task saved")
    }
}
