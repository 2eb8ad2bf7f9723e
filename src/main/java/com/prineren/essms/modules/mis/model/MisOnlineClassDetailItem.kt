/*
 * One online class of a section, ready for display: ids and counts as text, classOnline as a flag.
 */
package com.prineren.essms.modules.mis.model

data class MisOnlineClassDetailItem(
    val setupRecordId: String,
    val subject: String,
    val topic: String,
    val classSection: String,
    val totalStudent: String,
    val inSession: Int,
    val percentage: String,
    val onlineClassLink: String,
    val classOnline: Boolean,
    val fromTime: String,
    val toTime: String
)
