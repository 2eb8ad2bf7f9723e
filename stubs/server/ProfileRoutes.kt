/* Stand-in school server: the student and staff profile routes (see SchoolServer). */
package com.prineren.stubs.server

fun SchoolServer.profileRoutes() {
    // The requested student of the signed-in parent, and the parent's other children.
    route("/api/StudentInfo/StudentProfileV2") { request ->
        val parent = request.require("UserId")
        val id = request.require("StudentId")
        val children = data.getAsJsonArray("studentProfiles").map { it.asJsonObject }.filter { it["ParentID"].asString == parent }
        val student = children.firstOrNull { it["StudentId"].asString == id } ?: throw SchoolServer.Failure(404, "No student $id")
        mapOf("StudentInfo" to listOf(student), "SiblingInfo" to (children - student).map {
            mapOf("SiblingName" to it["StudentName"], "Student_MiddleName" to it["Student_MiddleName"], "Student_LastName" to it["Student_LastName"],
                "SiblingImage" to it["StudentImage"], "ClassName" to it["ClassName"], "SectionName" to it["SectionName"])
        })
    }
    // The signed-in staff member's profile.
    route("/api/Teacher/ViewProfile") { request ->
        val id = request.require("UserId")
        val profile = data.getAsJsonArray("staffProfiles").map { it.asJsonObject }.firstOrNull { it["UserID"].asString == id }
        mapOf("TeacherProfile" to listOf(profile ?: throw SchoolServer.Failure(404, "No staff profile $id")))
    }
}
