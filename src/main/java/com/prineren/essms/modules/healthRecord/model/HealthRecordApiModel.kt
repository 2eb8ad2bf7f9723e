/*
 * Shapes the health record answer for Gson. Each SerializedName gives the JSON key a field is read
 * from, so renaming a Kotlin field does not change what is parsed.
 */
package com.prineren.essms.modules.healthRecord.model

import com.google.gson.annotations.SerializedName

/**
 * The student's health records, the last updated first. Defaults to an empty table.
 */
data class HealthRecordApiModel(
    @SerializedName("Table")
    val table: List<Record> = listOf()
) {
    /**
     * Every field is nullable, so a key missing from the JSON leaves null. Yes/no answers arrive
     * as text, not booleans, and are compared as strings later.
     */
    data class Record(
        @SerializedName("BloodGroup")
        val bloodGroup: String?,
        @SerializedName("IsAllergic")
        val isAllergic: String?,
        @SerializedName("MedicalAllergy")
        val medicalAllergy: String?,
        @SerializedName("FoodAllergy")
        val foodAllergy: String?,
        @SerializedName("RespiratoryAllergy")
        val respiratoryAllergy: String?,
        @SerializedName("SkinAllergy")
        val skinAllergy: String?,
        @SerializedName("OtherAllergy")
        val otherAllergy: String?,
        @SerializedName("HasDisease")
        val hasDisease: String?,
        @SerializedName("DiseaseName")
        val diseaseName: String?,
        @SerializedName("DiseaseStatus")
        val diseaseStatus: String?
    )
}
