package com.prineren.essms.modules.academicContent

/**
 * mode is the content type the server gives each row; title is what the screens call it.
 */
enum class AcademicContentMode(val mode: String, val title: String) {
    ACADEMIC_HOMEWORK("Homework", "Homework"),
    ACADEMIC_ASSIGNMENT("Assignment", "Assignment")
}
