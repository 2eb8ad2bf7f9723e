/* Stand-in school server: the health record routes (see SchoolServer). */
package com.prineren.stubs.server

fun SchoolServer.healthRecordRoutes() {
    // The requested student's health records, the last updated first.
    route("/api/StudentInfo/GetHealthRecord") { request ->
        val student = request.require("StudentId")
        mapOf("Table" to data.getAsJsonArray("healthRecords").map { it.asJsonObject }
            .filter { it["StudentID"].asString == student }
            .sortedByDescending { it["UpdatedOn"].asString })
    }
}
