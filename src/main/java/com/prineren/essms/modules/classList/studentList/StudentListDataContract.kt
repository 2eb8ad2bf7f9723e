/*
 * Sits between the repository and the network: get() returns the ClassListApiService singleton,
 * whose list fetch sends an empty search text.
 */
package com.prineren.essms.modules.classList.studentList

import com.prineren.essms.modules.classList.ClassListApiService
import com.prineren.essms.modules.classList.models.StudentListApiModel
import com.prineren.essms.modules.classList.models.StudentListParams
import com.prineren.remote.ApiResponseCallBack

internal interface StudentListDataContract {
    fun fetchStudents(params: StudentListParams, responseCallBack: ApiResponseCallBack<StudentListApiModel>)

    companion object {
        fun get(): StudentListDataContract = ClassListApiService
    }
}
