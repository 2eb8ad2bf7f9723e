/*
 * Passes student list requests straight to the contract given at construction, with no caching or
 * mapping; the callback is the caller's own.
 */
package com.prineren.essms.modules.classList.studentList

import com.prineren.essms.modules.classList.models.StudentListApiModel
import com.prineren.essms.modules.classList.models.StudentListParams
import com.prineren.remote.ApiResponseCallBack

internal class StudentListRepository(private val apiService: StudentListDataContract) {
    fun fetchStudents(params: StudentListParams, responseCallBack: ApiResponseCallBack<StudentListApiModel>) {
        apiService.fetchStudents(params, responseCallBack)
    }
}
