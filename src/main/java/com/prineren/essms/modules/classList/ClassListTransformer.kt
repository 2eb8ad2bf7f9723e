/*
 * Maps search-table rows to class list items one for one, keeping their order, and turns each null
 * text field into an empty string because the item's fields are non-null.
 */
package com.prineren.essms.modules.classList

import com.prineren.essms.modules.classList.models.ClassStudentListItem
import com.prineren.essms.modules.classList.models.StudentSearchApiModel

object ClassListTransformer {
    fun transformStudentToItems(students: List<StudentSearchApiModel.Table1>): List<ClassStudentListItem> =
        students.map {
            ClassStudentListItem(
                studentId = it.StudentId.toString(),
                name = it.StudentName.orEmpty(),
                admissionNo = it.AdmissionNo.orEmpty(),
                classSection = it.ClassSection.orEmpty(),
                fatherName = it.FatherName.orEmpty(),
                contactNo = it.FatherMobileNo.orEmpty()
            )
        }
}
