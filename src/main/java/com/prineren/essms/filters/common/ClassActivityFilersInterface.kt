package com.prineren.essms.filters.common

import com.prineren.essms.filters.academicFilters.AppliedFilters

/**
 * Receives the class activity filters once Apply is tapped, with the from-date label's text.
 */
interface ClassActivityFilersInterface {
    fun onFiltersApplied(appliedFilters: AppliedFilters, fromDate: String)
}
