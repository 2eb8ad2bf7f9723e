/* Stand-in school server: the diary routes (see SchoolServer). */
package com.prineren.stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

private const val DIARY_PAGE_SIZE = 5

/** A dd/MM/yyyy date of the app; "01/01/1900" is the app's "no date". */
private fun schoolDate(text: String): LocalDate = LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy"))

private fun noDate(text: String?) = text == null || text == "01/01/1900"

fun SchoolServer.diaryRoutes() {
    // One page of diaries, newest first: a parent's are those sent to their student, staff see one
    // row per diary they sent, its status counting the students who saw it. "-1" and "0" ids and
    // "01/01/1900" dates filter nothing.
    route("/api/eSSMS_Content/GetDiaryGridV2") { request ->
        val user = user(request.require("UserID"))
        val page = request.require("PageNo").toInt()
        val from = request.param("FromDate")
        val to = request.param("ToDate")
        val all = data.getAsJsonArray("diaries").map { it.asJsonObject }.filter { diary ->
            diary["SchoolID"].asString == user["SchoolID"].asString &&
                listOf("SessionID", "ClassID", "SectionID", "TopicID").all { key ->
                    request.param(key).let { it == null || it == "-1" || it == "0" || it == diary[key].asString }
                } &&
                (noDate(from) || !schoolDate(diary["UploadedDate"].asString).isBefore(schoolDate(from!!))) &&
                (noDate(to) || !schoolDate(diary["UploadedDate"].asString).isAfter(schoolDate(to!!)))
        }
        val rows = if (request.require("UserType") == "Parents") {
            all.filter { it["StudentID"].asString == request.require("StudentID") }
        } else {
            all.filter { it["UploadedByID"].asString == user["UserID"].asString }
                .groupBy { it["DiaryUploadGroupID"].asString }.values.map { group ->
                    group.first().deepCopy().apply {
                        addProperty("Status", "Seen by ${group.count { it["IsSeen"].asInt == 1 }} of ${group.size}")
                        remove("StudentID")
                    }
                }
        }.sortedByDescending { schoolDate(it["UploadedDate"].asString) }
        mapOf("DiaryGrid" to rows.drop((page - 1) * DIARY_PAGE_SIZE).take(DIARY_PAGE_SIZE))
    }
}
