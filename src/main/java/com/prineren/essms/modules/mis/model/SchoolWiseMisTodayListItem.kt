/*
 * Today's MIS figures of a school, gathered in one list.
 */
package com.prineren.essms.modules.mis.model

data class SchoolWiseMisTodayListItem(val items: ArrayList<SchoolWiseMisTodayItems>)
