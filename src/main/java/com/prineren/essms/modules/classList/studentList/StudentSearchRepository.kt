/*
 * Passes student search requests straight to the StudentSearchDataContract it was built with,
 * adding no caching or transformation; results arrive only through the given callback.
 */
package com.prineren.essms.modules.classList.studentList

import com.prineren.essms.modules.classList.models.StudentSearchApiModel
import com.prineren.essms.modules.classList.models.StudentSearchParams
import com.prineren.remote.ApiResponseCallBack

internal class StudentSearchRepository(private val apiService: StudentSearchDataContract) {
    fun searchStudents(params: StudentSearchParams, responseCallBack: ApiResponseCallBack<StudentSearchApiModel>) {
        apiService.searchStudents(params, responseCallBack)
    }
}
