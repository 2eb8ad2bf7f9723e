package com.prineren.essms.modules.mis.model

/**
 * Fee collections for a bar chart: each mode of payment's amounts, one per label of months.
 */
data class MisFeeCollectionItem(
    val feeCollectionItem: HashMap<String, MutableList<String>>,
    val months: MutableList<String>,
    val schoolName: String
)
