/* Stand-in school server: the homework and assignment routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject

private fun SchoolServer.contents() = data.getAsJsonArray("academicContent").map { it.asJsonObject }

private fun SchoolServer.submissions() = data.getAsJsonArray("academicSubmissions").map { it.asJsonObject }

private fun SchoolServer.submissionsOf(record: JsonObject) = submissions().filter { it["RecordID"] == record["RecordID"] }

/** A content record with how many students have it and how many submitted it. */
private fun SchoolServer.withCounts(record: JsonObject) = record.deepCopy().apply {
    val rows = submissionsOf(record)
    addProperty("TotalStudent", rows.size)
    addProperty("SubmittedStudent", rows.count { it["Submitted"].asString == "Yes" })
}

fun SchoolServer.academicContentRoutes() {
    // The school's content of the requested Type: with OptMode StudentFilter the records the
    // student has, each with the student's Submitted; otherwise the records the user uploaded,
    // with their counts. No Table when there is none.
    route("/api/Teacher/GetAcademicContentV3") { request ->
        val userId = user(request.require("UserID"))["UserID"].asString
        val content = contents().filter {
            it["SchoolID"].asString == request.require("SchoolID") && it["Type"].asString == request.require("Type")
        }
        val rows = if (request.require("OptMode") == "StudentFilter") {
            val student = request.require("StudentID")
            content.mapNotNull { record ->
                submissionsOf(record).firstOrNull { it["StudentID"].asString == student }
                    ?.let { record.deepCopy().apply { add("Submitted", it["Submitted"]) } }
            }
        } else {
            content.filter { it["UploadedBy"].asString == userId }.map { withCounts(it) }
        }
        if (rows.isEmpty()) emptyMap() else mapOf("Table" to rows)
    }
    // A record of the user's school: its detail, attachments and every student's submission.
    route("/api/Teacher/GetHomeworkContent") { request ->
        val school = user(request.require("UserID"))["SchoolID"].asString
        val id = request.require("AcdRecordID")
        val record = contents().firstOrNull { it["RecordID"].asString == id && it["SchoolID"].asString == school }
            ?: throw SchoolServer.Failure(404, "No content $id")
        mapOf("ContentDetail" to listOf(withCounts(record)), "Attachments" to record["Attachments"], "StudentDetails" to submissionsOf(record))
    }
    // JSON AcdRecordID (a submission's RecordDetailID) and Status: the submission keeps the status.
    route("/api/Teacher/HomeworkStatusUpdate") { request ->
        val school = user(request.require("UserID"))["SchoolID"].asString
        val id = request.require("AcdRecordID")
        val submission = submissions().firstOrNull { row ->
            row["RecordDetailID"].asString == id && contents().any { it["RecordID"] == row["RecordID"] && it["SchoolID"].asString == school }
        } ?: throw SchoolServer.Failure(404, "No submission $id")
        submission.addProperty("StatusName", request.require("Status"))
        mapOf("Message" to "Status updated")
    }
}
