package com.prineren.essms.filters.classActivityFilters

import com.prineren.core.BaseViewModel
import com.prineren.essms.filters.academicFilters.AppliedFilters

class ClassActivityFIltersViewModel(extra: ClassActivityFiltersExtra) : BaseViewModel() {
    private var oldFilters: AppliedFilters? = null


    init {
        oldFilters = extra.appliedFilters
    }

    val oldFromDate
        get() = oldFilters?.fromDate

    val oldToDate
        get() = oldFilters?.toDate


    var fromDate: String? = oldFromDate

    var toDate: String? = null

    /**
     * Null until a from date is picked in this sheet or was applied before. Only fromDate is
     * carried over; toDate is never included.
     */
    val newFilters
        get() = fromDate?.run {
            AppliedFilters(
                fromDate = this
            )
        }

}
