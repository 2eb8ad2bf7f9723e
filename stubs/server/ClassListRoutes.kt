/* Stand-in school server: the class student routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject

fun SchoolServer.classListRoutes() {
    // The sections (Table) of the user's school matching ClassId and SectionId ("-1": any) and
    // their students (Table1) whose name or admission number holds SearchText, when one is given.
    route("/api/Teacher/ClassWiseStudentDetails") { request ->
        val school = user(request.require("UserId"))["SchoolID"].asString
        val classId = request.require("ClassId")
        val sectionId = request.require("SectionId")
        val search = request.param("SearchText").orEmpty()
        val sections = data.getAsJsonArray("classSections").map { it.asJsonObject }.filter {
            it["SchoolID"].asString == school && classId in listOf("-1", it["ClassId"].asString) &&
                sectionId in listOf("-1", it["SectionId"].asString)
        }
        val students = data.getAsJsonArray("classStudents").map { it.asJsonObject }.mapNotNull { student ->
            val section = sections.firstOrNull { it["ClassId"] == student["ClassId"] && it["SectionId"] == student["SectionId"] }
            val found = listOf("StudentName", "AdmissionNo").any { student[it].asString.contains(search, true) }
            if (section == null || !found) null else student.deepCopy().apply {
                addProperty("ClassSection", "${section["ClassName"].asString} - ${section["SectionName"].asString}")
            }
        }
        mapOf<String, List<JsonObject>>("Table" to sections, "Table1" to students)
    }
}
