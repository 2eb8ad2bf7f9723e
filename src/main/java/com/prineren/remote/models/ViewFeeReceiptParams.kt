/*
 * Two Strings for viewing a fee receipt: a form command and a school.
 */
package com.prineren.remote.models

data class ViewFeeReceiptParams(
    val formCommand: String,
    val schoolId: String
)
