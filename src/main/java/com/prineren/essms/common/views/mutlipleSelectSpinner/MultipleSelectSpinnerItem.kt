package com.prineren.essms.common.views.mutlipleSelectSpinner

/**
 * An entry of a multiple-choice pick-list.
 */
class MultipleSelectSpinnerItem {
    var name: String = ""
    var strId: String = ""
    var isSelected = false
}
