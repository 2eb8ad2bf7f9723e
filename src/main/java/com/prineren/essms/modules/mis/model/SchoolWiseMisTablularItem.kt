package com.prineren.essms.modules.mis.model

/**
 * One day of a fee table: each mode of payment's collections, and the day's label.
 */
data class SchoolWiseMisTablularItem(val collections: HashMap<String, MutableList<String>>, val date: String)
