package com.prineren.essms.filters.classActivityFilters

import com.prineren.essms.filters.academicFilters.AppliedFilters

/**
 * A null appliedFilters leaves the sheet showing no previous dates.
 */
data class ClassActivityFiltersExtra(var appliedFilters: AppliedFilters?)
