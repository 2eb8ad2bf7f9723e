package com.prineren.essms.filters.onlineClass

import com.prineren.essms.filters.academicFilters.AppliedFilters

/**
 * The extra of the teacher's online class filter page, which is not in this project.
 */
data class TeacherOnlineClassFiltersExtra(val appliedFilters: AppliedFilters?, val subjectId: String)
