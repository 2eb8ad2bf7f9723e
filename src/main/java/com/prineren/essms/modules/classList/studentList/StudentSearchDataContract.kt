/*
 * Declares the student search call as an interface whose companion get() supplies
 * ClassListApiService, so dependents can be handed another implementation instead.
 */
package com.prineren.essms.modules.classList.studentList

import com.prineren.essms.modules.classList.ClassListApiService
import com.prineren.essms.modules.classList.models.StudentSearchApiModel
import com.prineren.essms.modules.classList.models.StudentSearchParams
import com.prineren.remote.ApiResponseCallBack

internal interface StudentSearchDataContract {
    fun searchStudents(params: StudentSearchParams, responseCallBack: ApiResponseCallBack<StudentSearchApiModel>)

    companion object {
        fun get(): StudentSearchDataContract = ClassListApiService
    }
}
