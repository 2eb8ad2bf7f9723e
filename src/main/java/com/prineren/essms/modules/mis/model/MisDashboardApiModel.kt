package com.prineren.essms.modules.mis.model

/**
 * The MIS dashboard's rows: one per school branch, and the fee collections by day and mode.
 */
class MisDashboardApiModel {
    /** Employee and student data and total seats read "value/total". */
    data class DashboardData(
        val branchName: String,
        val employeeData: String,
        val schoolName: String,
        val studentData: String,
        val totalSeats: String?,
        val totalEnquiryToday: String?,
        val totalRegistrationToday: String?,
        val totalAdmissionToday: String?,
        val schoolID: Int
    )

    /** feeReceiptDate reads yyyy-MM-dd'T'HH:mm:ss. */
    data class FeeCollectionData(val modeOfPayment: String, val totalCollection: String, val feeReceiptDate: String)
}
