/*
 * Declares the two list fetches that AcademicContentListRepository calls; results come back
 * through a callback rather than as return values.
 */
package com.prineren.essms.modules.academicContent.list

import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.remote.ApiResponseCallBack

interface AcademicContentListDataContract {
    fun getStudentAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<StudentAcademicContentListApiModel>)
    fun getTeacherAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentListApiModel>)

    companion object {
        // Always returns the AcademicContentListApiService object, so every caller shares that one
        // instance.
        fun get(): AcademicContentListDataContract = AcademicContentListApiService
    }
}
