package com.prineren.essms.filters.diaryFilters

import com.prineren.essms.filters.academicFilters.AppliedFilters

/**
 * The extra of the diary filter page, which is not in this project.
 */
data class DiaryFiltersExtra(val appliedFilters: AppliedFilters?)
