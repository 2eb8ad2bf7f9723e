/*
 * Holds a student search response with two lists read from the JSON keys "Table" and "Table1":
 * class-and-section rows, and per-student records. Every field is nullable and defaults to null,
 * so a key missing from the response leaves that field null.
 */
package com.prineren.essms.modules.classList.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a list whose key is absent stays empty rather than null.
 */
data class StudentSearchApiModel(
    @SerializedName("Table") var table: ArrayList<Table> = ArrayList(),
    @SerializedName("Table1") var table1: ArrayList<Table1> = ArrayList()
) {
    /**
     * Pairs a class and section ID with their display names.
     */
    data class Table(
        @SerializedName("ClassId") var ClassId: Int? = null,
        @SerializedName("SectionId") var SectionId: Int? = null,
        @SerializedName("ClassName") var ClassName: String? = null,
        @SerializedName("SectionName") var SectionName: String? = null
    )

    /**
     * Holds one student's record, with dates and images kept as raw strings.
     */
    data class Table1(
        @SerializedName("StudentId") var StudentId: Long? = null,
        @SerializedName("AdmissionNo") var AdmissionNo: String? = null,
        @SerializedName("StudentName") var StudentName: String? = null,
        @SerializedName("FatherName") var FatherName: String? = null,
        @SerializedName("ClassSection") var ClassSection: String? = null,
        @SerializedName("FatherMobileNo") var FatherMobileNo: String? = null,
        @SerializedName("StudentImage") var StudentImage: String? = null,
        @SerializedName("MotherName") var MotherName: String? = null,
        @SerializedName("MotherMobileNo") var MotherMobileNo: String? = null,
        @SerializedName("DateofAdmission") var DateofAdmission: String? = null,
        @SerializedName("DateofJoining") var DateofJoining: String? = null,
        @SerializedName("Address") var Address: String? = null,
        @SerializedName("FatherImage") var FatherImage: String? = null,
        @SerializedName("MotherImage") var MotherImage: String? = null
    )
}
