/* Stand-in school server: the class activity routes (see SchoolServer). */
package com.prineren.stubs.server

fun SchoolServer.classActivityRoutes() {
    // The activities of the student's class section, and the files attached to them (Table1).
    route("/api/StudentInfo/GetStudentClassActivity") { request ->
        user(request.require("Userid"))
        val studentId = request.require("StudentId")
        val student = data.getAsJsonArray("classStudents").map { it.asJsonObject }.firstOrNull { it["StudentId"].asString == studentId }
        val activities = data.getAsJsonArray("classActivities").map { it.asJsonObject }.filter {
            student != null && it["ClassId"] == student["ClassId"] && it["SectionId"] == student["SectionId"]
        }
        mapOf(
            "StudentClassActivity" to activities,
            "Table1" to activities.map { it["Attachments"].asString }.filter { it.isNotEmpty() }.map { mapOf("FileName" to it) }
        )
    }
}
