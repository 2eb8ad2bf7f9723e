/* Stand-in school server: the online class routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A dd/MM/yyyy date of the app; "01/01/1900" is the app's "no date". */
private fun schoolDate(text: String): LocalDate = LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy"))

private fun noDate(text: String?) = text == null || text == "01/01/1900"

fun SchoolServer.onlineClassRoutes() {
    fun classes() = data.getAsJsonArray("onlineClasses").map { it.asJsonObject }
    fun JsonObject.runsOn(day: String) = schoolDate(day).let {
        !it.isBefore(schoolDate(this["FromDate"].asString)) && !it.isAfter(schoolDate(this["ToDate"].asString))
    }
    fun JsonObject.isFor(student: String) = getAsJsonArray("StudentIDs").any { it.asString == student }

    // The classes of the student that run on CurrentDate (dd/MM/yyyy).
    route("/api/StudentInfo/GetStudentOnlineClasses") { request ->
        val student = request.require("StudentID")
        val day = request.require("CurrentDate")
        mapOf("OnlineSubjects" to classes().filter { it.isFor(student) && it.runsOn(day) }.map {
            it.deepCopy().apply { addProperty("Teacher", it["Enteredby"].asString) }
        })
    }
    // The student joins the class RecordId: the join is kept with the time it was made.
    route("/api/StudentInfo/UpdateInStatus") { request ->
        val student = request.require("StudentID")
        val record = request.require("RecordId")
        classes().firstOrNull { it["RecordId"].asString == record && it.isFor(student) } ?: throw SchoolServer.Failure(404, "No online class $record")
        data.getAsJsonArray("onlineClassJoins").add(JsonObject().apply {
            addProperty("RecordId", record)
            addProperty("StudentID", student)
            addProperty("InTime", System.currentTimeMillis())
        })
        mapOf("Result" to 1, "Msgout" to "In time saved")
    }
    // The signed-in teacher's classes of SubjectID, narrowed by the filters ("-1" and
    // "01/01/1900" filter nothing): creation dates bound EntryDate, class dates the days it runs.
    route("/api/Teacher/GetTeacherOnlineClasses") { request ->
        val user = request.require("UserID")
        val subject = request.require("SubjectID")
        val rows = classes().filter { it["EnteredByID"].asString == user && it["SubjectID"].asString == subject }.filter { row ->
            listOf("SessionID", "StreamID", "ClassID", "SectionID", "GroupID").all { key ->
                request.param(key).let { it == null || it == "-1" || it == row[key].asString }
            } && listOf(
                "CreationFromDate" to { d: String -> !schoolDate(row["EntryDate"].asString).isBefore(schoolDate(d)) },
                "CreationToDate" to { d: String -> !schoolDate(row["EntryDate"].asString).isAfter(schoolDate(d)) },
                "ClassFromDate" to { d: String -> !schoolDate(row["ToDate"].asString).isBefore(schoolDate(d)) },
                "ClassToDate" to { d: String -> !schoolDate(row["FromDate"].asString).isAfter(schoolDate(d)) }
            ).all { (key, holds) -> request.param(key).let { noDate(it) || holds(it!!) } }
        }.map {
            it.deepCopy().apply {
                addProperty("ClassTime", "${it["FromDate"].asString} to ${it["ToDate"].asString}, ${it["ClassTime"].asString}")
                remove("StudentIDs")
            }
        }
        mapOf("OnlineClassDetail" to rows)
    }
    // Deletes the teacher's class RecordId; later requests no longer see it.
    route("/api/Teacher/DeleteOnlineClass") { request ->
        val record = request.require("RecordId")
        val found = classes().firstOrNull { it["RecordId"].asString == record && it["EnteredByID"].asString == request.require("UserID") }
        val result = if (found != null && data.getAsJsonArray("onlineClasses").remove(found)) 1 to "Online class deleted"
        else 0 to "Online class $record not found"
        mapOf("ResultInfo" to listOf(mapOf("Result" to result.first, "Msgout" to result.second)))
    }
}
