package com.prineren.essms.modules.academicContent

/**
 * A submission's status as the teacher sets it; title is what the server stores and the screens show.
 */
enum class AcademicContentStatus(val title: String) {
    PENDING("Pending"),
    CHECKED("Checked"),
    INCOMPLETE("Incomplete"),
    RESUBMIT("Resubmit");

    companion object {
        /** The titles for a picker, after a prompt at index 0. */
        fun getList() = listOf("Select Status") + values().map { it.title }

        /** The status of a title; an unknown title counts as PENDING. */
        fun getStatusValue(title: String) = values().firstOrNull { it.title == title } ?: PENDING
    }
}
