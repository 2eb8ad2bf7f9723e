/*
 * A class and section, its ids as text, with its subject count.
 */
package com.prineren.essms.modules.mis.model

data class MisOnlineClassListItem(
    val classId: String,
    val sectionId: String,
    val classSection: String,
    val totalSubjects: Int
)
