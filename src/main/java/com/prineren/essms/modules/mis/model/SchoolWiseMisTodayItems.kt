/*
 * One of today's MIS figures as a number, with icon and color.
 */
package com.prineren.essms.modules.mis.model

data class SchoolWiseMisTodayItems(val name: String, val value: Long, val iconName: String, val colorName: String)
