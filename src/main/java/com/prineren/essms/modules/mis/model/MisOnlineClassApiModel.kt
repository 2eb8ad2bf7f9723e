package com.prineren.essms.modules.mis.model

/**
 * The classes and sections that hold online classes.
 */
data class MisOnlineClassApiModel(val onlineClassList: List<OnlineClass>) {
    data class OnlineClass(
        val classId: Int,
        val sectionId: Int,
        val className: String,
        val sectionName: String,
        val totalClasses: Int
    )
}
