/*
 * Passes each list request straight through to the data contract it is given, adding no mapping or
 * caching. Because the contract is a constructor argument, another implementation can stand in for
 * the API object.
 */
package com.prineren.essms.modules.academicContent.list

import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.remote.ApiResponseCallBack

class AcademicContentListRepository(private val apiService: AcademicContentListDataContract) {
    fun getStudentAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<StudentAcademicContentListApiModel>) {
        // The callback is handed on unchanged, so the result reaches the caller whenever the
        // service invokes it.
        apiService.getStudentAcademicContent(params, apiResponseCallBack)
    }

    fun getTeacherAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentListApiModel>) {
        apiService.getTeacherAcademicContent(params, apiResponseCallBack)
    }
}
