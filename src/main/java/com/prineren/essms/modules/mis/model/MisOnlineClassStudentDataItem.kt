/*
 * One student of an online class, with join and exit times.
 */
package com.prineren.essms.modules.mis.model

data class MisOnlineClassStudentDataItem(
    val studentName: String,
    val studentImageUrl: String,
    val joinedTime: String,
    val exitedTime: String
)
