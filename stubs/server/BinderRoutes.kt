/* Stand-in school server: the filter pick-list routes of the binder (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject

fun SchoolServer.binderRoutes() {
    fun list(key: String) = data.getAsJsonObject("binder").getAsJsonArray(key).map { it.asJsonObject }
    fun rows(key: String, by: String, value: String) = list(key).filter { it[by].asString == value }
    fun answer(rows: List<JsonObject>) = mapOf("BinderList" to rows.distinctBy { it["ID"].asString })
    fun subjects(section: String) = rows("subjects", "SectionID", section)
    // Where a subject is taught: its sections, their classes, their streams.
    fun sectionsOf(subject: String) = rows("subjects", "ID", subject).map { it["SectionID"].asString }
    fun classesOf(subject: String) = sectionsOf(subject).flatMap { rows("sections", "ID", it) }.map { it["ClassID"].asString }
    fun streamsOf(subject: String) = classesOf(subject).flatMap { rows("classes", "ID", it) }.map { it["StreamID"].asString }
    val groups = { request: SchoolServer.Request -> answer(rows("groups", "SchoolID", request.require("SchoolID"))) }
    val classes = { request: SchoolServer.Request -> answer(rows("classes", "StreamID", request.require("StreamID"))) }
    val sections = { request: SchoolServer.Request -> answer(rows("sections", "ClassID", request.require("ClassID"))) }

    route("/api/Teacher/ACDSession") { answer(rows("sessions", "SchoolID", it.require("SchoolID"))) }
    route("/api/MobileBinder/GetHomeworkStreamList") { answer(rows("streams", "SessionID", it.require("SessionID"))) }
    route("/api/MobileBinder/GetHomeworkClassList", classes)
    route("/api/MobileBinder/GetStreamWiseSectionListNew", sections)
    route("/api/MobileBinder/GetSMSGroupList", groups)
    route("/api/MobileBinder/GetReferredByList") { answer(rows("referredBy", "SchoolID", it.require("SchoolID"))) }
    route("/api/Teacher/ACDStudentListMultiSec") { answer(rows("students", "SectionID", it.require("SectionID"))) }
    // The subjects of a group, named as in the subject rows.
    route("/api/MobileBinder/SubjectGroupWise") { request ->
        val group = rows("groups", "ID", request.require("GroupID")).firstOrNull() ?: throw SchoolServer.Failure(404, "No group")
        val ids = group.getAsJsonArray("SubjectIDs").map { it.asString }
        answer(list("subjects").filter { it["ID"].asString in ids })
    }
    route("/api/Teacher/ACDStream") { request ->
        val taught = streamsOf(request.require("SubjectID"))
        answer(rows("streams", "SessionID", request.require("SessionID")).filter { it["ID"].asString in taught })
    }
    route("/api/Teacher/ACDClasses") { request ->
        val taught = classesOf(request.require("SubjectID"))
        answer(rows("classes", "StreamID", request.require("StreamID")).filter { it["ID"].asString in taught })
    }
    route("/api/Teacher/ACDSection") { request ->
        val taught = sectionsOf(request.require("SubjectID"))
        answer(rows("sections", "ClassID", request.require("ClassID")).filter { it["ID"].asString in taught })
    }
    route("/api/MobileBinder/GetBinderData") { request ->
        when (val type = request.require("BinderType")) {
            "Subjects" -> answer(subjects(request.require("SectionID")))
            "UserWiseSubjects" -> answer(subjects(request.require("SectionID")).filter { it["TeacherID"].asString == request.require("UserID") })
            "StudentSubjects" -> {
                val student = rows("students", "ID", request.require("StudentID")).firstOrNull() ?: throw SchoolServer.Failure(404, "No student")
                answer(subjects(student["SectionID"].asString))
            }
            "Groups" -> groups(request)
            "Classes" -> classes(request)
            "Sections" -> sections(request)
            "DiaryTopics" -> answer(list("diaryTopics"))
            else -> throw SchoolServer.Failure(400, "Unknown BinderType $type")
        }
    }
}
