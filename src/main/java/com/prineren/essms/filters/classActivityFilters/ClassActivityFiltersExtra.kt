/*
 * Carries the previously applied filters, or null, into the filter sheet's arguments under
 * extraKey.
 */
package com.prineren.essms.filters.classActivityFilters

import com.prineren.essms.filters.academicFilters.AppliedFilters
import java.io.Serializable

data class ClassActivityFiltersExtra(var appliedFilters: AppliedFilters?) : Serializable {
    companion object {
        const val extraKey = "class_activity_filters_extra"
    }
}
