/*
 * Holds five nullable allergy descriptions for a health record, one per category.
 */
package com.prineren.essms.modules.healthRecord.model

data class HealthRecordAllergies(
    val medicalAllergy: String?,
    val foodAllergy: String?,
    val respiratoryAllergy: String?,
    val skinAllergy: String?,
    val otherAllergy: String?
)
