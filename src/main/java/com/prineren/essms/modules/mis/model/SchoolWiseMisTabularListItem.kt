/*
 * The days of a school's fee table, held in a mutable list.
 */
package com.prineren.essms.modules.mis.model

data class SchoolWiseMisTabularListItem(val days: MutableList<SchoolWiseMisTablularItem>)
