/*
 * One MIS figure as text, with its icon and color names.
 */
package com.prineren.essms.modules.mis.model

data class SchoolWiseMisItem(val name: String, val value: String, val iconName: String, val colorName: String)
