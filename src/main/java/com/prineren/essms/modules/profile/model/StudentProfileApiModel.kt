/*
 * Describes the JSON shape of a student profile response so Gson can turn it into Kotlin objects.
 * The outer class holds a list of student records and an optional list of siblings. Each nested
 * class maps one record's JSON keys onto properties through @SerializedName, so renaming a
 * property does not change the key it reads.
 */
package com.prineren.essms.modules.profile.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class by reflection, not through its constructor, so the non-null types declared
 * here, such as studentInfo, are not checked while parsing; a missing key leaves null behind a
 * non-null type. siblingInfo is declared nullable, so callers must handle both null and an empty
 * list.
 */
data class StudentProfileApiModel(
    @SerializedName("SiblingInfo")
    val siblingInfo: List<SiblingInfo>?,
    @SerializedName("StudentInfo")
    val studentInfo: List<StudentInfo>
) {
    /**
     * One sibling entry. SiblingName fills the first name, while the last and middle names read
     * the same Student_LastName and Student_MiddleName keys that StudentInfo uses.
     */
    data class SiblingInfo(
        @SerializedName("ClassName")
        val siblingClass: String,
        @SerializedName("SiblingName")
        val siblingFirstName: String,
        @SerializedName("SiblingImage")
        val siblingImage: String,
        @SerializedName("Student_LastName")
        val siblingLastName: String,
        @SerializedName("Student_MiddleName")
        val siblingMiddleName: String,
        @SerializedName("SectionName")
        val siblingSection: String
    )

    /**
     * One student record. Most properties are val, but transportRoute, trackingurl and pickupPoint
     * are nullable var, so code holding the parsed object may reassign them. rollNo and studentId
     * are read as Int and Long, so a fractional number in those keys makes parsing fail.
     */
    data class StudentInfo(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("BloodGroupName")
        val bloodGroupName: String?,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("ClassRoom")
        val classRoom: String?,
        @SerializedName("ClassTeacherName")
        val classTeacherName: String?,
        @SerializedName("CorrAddress")
        val corrAddress: String,
        @SerializedName("Father_Email")
        val fatherEmail: String,
        @SerializedName("Father_FirstName")
        val fatherFirstName: String,
        @SerializedName("FatherImage")
        val fatherImage: String,
        @SerializedName("Father_LastName")
        val fatherLastName: String,
        @SerializedName("Father_MiddleName")
        val fatherMiddleName: String,
        @SerializedName("Father_MobileNo")
        val fatherMobileNo: String,
        @SerializedName("Guardian_FirstName")
        val guardianFirstName: String,
        @SerializedName("GuardianImage")
        val guardianImage: String,
        @SerializedName("Guardian_LastName")
        val guardianLastName: String,
        @SerializedName("Guardian_MiddleName")
        val guardianMiddleName: String,
        @SerializedName("Guardian_MobileNo")
        val guardianMobileNo: String,
        @SerializedName("HouseName")
        val houseName: String,

        @SerializedName("TransportRoute")
        var transportRoute: String?,
        @SerializedName("trackingurl")
        var trackingurl: String?,
        @SerializedName("PickupPoint")
        var pickupPoint: String?,

        @SerializedName("Mother_Email")
        val motherEmail: String,
        @SerializedName("Mother_FirstName")
        val motherFirstName: String,
        @SerializedName("MotherImage")
        val motherImage: String,
        @SerializedName("Mother_LastName")
        val motherLastName: String,
        @SerializedName("Mother_MiddleName")
        val motherMiddleName: String,
        @SerializedName("Mother_MobileNo")
        val motherMobileNo: String,
        @SerializedName("PerAddress")
        val perAddress: String,
        @SerializedName("RollNo")
        val rollNo: Int,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("Student_DateofAdmission")
        val studentDateofAdmission: String,
        @SerializedName("Student_Dob")
        val studentDob: String,
        @SerializedName("StudentId")
        val studentId: Long,
        @SerializedName("StudentImage")
        val studentImage: String,
        @SerializedName("Student_LastName")
        val studentLastName: String,
        @SerializedName("Student_MiddleName")
        val studentMiddleName: String,
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("Email")
        val email: String?
    )
}
