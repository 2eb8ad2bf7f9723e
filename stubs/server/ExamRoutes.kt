/* Stand-in school server: the exam routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal

fun SchoolServer.examRoutes() {
    fun list(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }
    fun test(attempt: JsonObject) = list("tests").first { it["TestID"] == attempt["TestID"] }
    // A sum of marks as the server writes it ("3.8", "10").
    fun total(marks: List<Any?>) = marks.fold(BigDecimal.ZERO) { sum, mark -> sum + BigDecimal(mark.toString()) }
        .stripTrailingZeros().toPlainString()
    // The student's attempts at tests of the requested school.
    fun attempts(request: SchoolServer.Request) = list("testAttempts").filter {
        it["StudentID"].asString == request.require("StudentID") && test(it)["SchoolID"].asString == request.require("SchoolID")
    }
    // The requested attempt, when it is the signed-in parent's student's.
    fun attempt(request: SchoolServer.Request) = list("testAttempts").firstOrNull {
        it["AttemptID"].asString == request.require("AttemptID") &&
                it["StudentID"].asString == user(request.require("UserID"))["StudentID"].asString
    }
    // Each question of the attempt's test with the marks given for it (0 when none).
    fun marks(attempt: JsonObject) = test(attempt).getAsJsonArray("Questions").map { it.asJsonObject }.map { question ->
        val given = attempt.getAsJsonObject("Marks")?.get(question["QuestionNo"].asString)
        mapOf("QuestionNo" to question["QuestionNo"].asString, "MaxMarks" to question["MaxMarks"].asDouble,
            "ObtainedMarks" to (given?.asDouble ?: 0.0))
    }
    fun published(attempt: JsonObject) = attempt["TestStatus"]?.asString == "Published"
    fun withAttempt(attempt: JsonObject) = test(attempt).deepCopy().apply {
        remove("Questions")
        addProperty("AttemptID", attempt["AttemptID"].asInt)
    }

    // Tests the student has not submitted yet.
    route("/api/QuizManagement/GetPendingTest") { request ->
        mapOf("PendingTest" to attempts(request).filter { !it["Submitted"].asBoolean }.map { withAttempt(it) })
    }
    // Submitted tests with their status and marks; obtained marks show once the result is published.
    route("/api/QuizManagement/GetCompletedTest") { request ->
        mapOf("CompletedTest" to attempts(request).filter { it["Submitted"].asBoolean }.map { attempt ->
            withAttempt(attempt).apply {
                addProperty("TestStatus", attempt["TestStatus"].asString)
                addProperty("TotalMarks", total(marks(attempt).map { it["MaxMarks"] }))
                addProperty("ObtainedMarks", if (published(attempt)) total(marks(attempt).map { it["ObtainedMarks"] }) else "-")
            }
        })
    }
    // The answer sheets uploaded for the attempt.
    route("/api/QuizManagement/StudentAnswerFiles") { request ->
        mapOf("StudentAnswerFiles" to (attempt(request)?.getAsJsonArray("AnswerFiles") ?: emptyList<Any>()))
    }
    // The attempt's marks per question, once its result is published.
    route("/api/QuizManagement/GetStudentMarks") { request ->
        mapOf("StudentQuestionMarks" to (attempt(request)?.takeIf { published(it) }?.let { marks(it) } ?: emptyList()))
    }
    // The exams of the student's class section, as a plain array.
    route("/api/StudentInfo/ExamDateSheet") { request ->
        val student = list("studentClasses").firstOrNull { it["StudentID"].asString == request.require("StudentID") }
        list("dateSheets").filter {
            student != null && it["SchoolID"] == student["SchoolID"] && it["ClassSection"] == student["ClassSection"]
        }
    }
}
