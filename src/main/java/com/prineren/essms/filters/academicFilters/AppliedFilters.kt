/*
 * Holds a set of optional filter values as nullable strings that all default to null, so callers
 * set only the ones that apply; no date format or value checks are done here.
 */
package com.prineren.essms.filters.academicFilters

import java.io.Serializable

/**
 * Being a data class, equality and copy cover every field, and Serializable lets the whole mutable
 * set be passed through Java serialization.
 */
data class AppliedFilters(
    var day: String? = null,

    var subjectId: String? = null,
    var subjectName: String? = null,
    var fromDate: String? = null,
    var toDate: String? = null,

    var sessionId: String? = null,
    var streamId: String? = null,
    var classId: String? = null,
    var sectionId: String? = null,
    var examType: String? = null,
    var creationFromDate: String? = null,
    var creationToDate: String? = null,
    var classFromDate: String? = null,
    var classToDate: String? = null,

    var groupId: String? = null,

    var submissionFromDate: String? = null,
    var submissionToDate: String? = null,
    var status: String? = null
) : Serializable
