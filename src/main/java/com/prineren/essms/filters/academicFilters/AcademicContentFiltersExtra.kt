package com.prineren.essms.filters.academicFilters

/**
 * The filters page's input: the filters applied so far (the page is not in this project).
 */
class AcademicContentFiltersExtra(val appliedFilters: AppliedFilters)
