package com.prineren.essms.binder.models

/**
 * The selections a pick-list request carries; a null one is left out of the request.
 */
data class BinderParams(
    val schoolId: String? = null,
    val sessionId: String? = null,
    val streamId: String? = null,
    val classId: String? = null,
    val sectionId: String? = null,
    val subjectId: String? = null,
    val studentId: String? = null,
    val groupId: String? = null
)
