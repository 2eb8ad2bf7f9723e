package com.prineren.essms.modules.mis.model

/**
 * One school's MIS: today's and total figures, and its fee collections (Table1).
 */
data class SchoolWiseMisApiModel(val misToday: List<MisValue>, val misTotal: List<MisValue>) {
    data class MisValue(val name: String, val value: Int, val iconName: String, val colorName: String)

    /** feeReceiptDate reads yyyy-MM-dd'T'HH:mm:ss; a "Total" mode row sums the day. */
    data class Table1(val modeOfPayment: String, val totalCollection: String, val feeReceiptDate: String)
}
