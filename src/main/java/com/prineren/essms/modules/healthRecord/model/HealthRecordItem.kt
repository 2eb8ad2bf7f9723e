package com.prineren.essms.modules.healthRecord.model

/**
 * One health record: answers as the radio buttons' titles ("Yes"/"No", a blood group, a disease
 * status), or null when not answered.
 */
data class HealthRecordItem(
    val bloodGroup: String?,
    val isAllergic: String?,
    val allergies: HealthRecordAllergies,
    val hasDisease: String?,
    val diseaseName: String?,
    val diseaseStatus: String?
)
