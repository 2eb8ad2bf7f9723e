/* Stand-in school server: the report card routes (see SchoolServer). */
package com.prineren.stubs.server

fun SchoolServer.reportCardRoutes() {
    // The report cards of the requested student of the requested school.
    route("/api/StudentInfo/getStuWiseResult") { request ->
        val student = request.require("StudentId")
        val school = request.require("SchoolId")
        mapOf("ReportCards" to data.getAsJsonArray("reportCards").map { it.asJsonObject }.filter {
            it["StudentID"].asString == student && it["SchoolID"].asString == school
        })
    }
}
