/*
 * Maps one record of the server's table onto the screen's HealthRecordItem. Each answer is copied
 * as is, and the five allergy texts are gathered into one HealthRecordAllergies. Nulls pass
 * through unchanged; no value is checked or converted.
 */
package com.prineren.essms.modules.healthRecord

import com.prineren.essms.modules.healthRecord.model.HealthRecordAllergies
import com.prineren.essms.modules.healthRecord.model.HealthRecordApiModel
import com.prineren.essms.modules.healthRecord.model.HealthRecordItem

object HealthRecordTransformer {
    fun transformLastRecordToHealthRecordItem(record: HealthRecordApiModel.Record) = HealthRecordItem(
        bloodGroup = record.bloodGroup,
        isAllergic = record.isAllergic,
        allergies = HealthRecordAllergies(
            medicalAllergy = record.medicalAllergy,
            foodAllergy = record.foodAllergy,
            respiratoryAllergy = record.respiratoryAllergy,
            skinAllergy = record.skinAllergy,
            otherAllergy = record.otherAllergy
        ),
        hasDisease = record.hasDisease,
        diseaseName = record.diseaseName,
        diseaseStatus = record.diseaseStatus
    )
}
