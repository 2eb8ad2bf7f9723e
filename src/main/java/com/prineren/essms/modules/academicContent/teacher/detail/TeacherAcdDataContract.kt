/*
 * Declares the teacher detail fetch that AcademicContentSubmissionRepository calls; the result is
 * delivered through a callback.
 */
package com.prineren.essms.modules.academicContent.teacher.detail

import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailRequestParams
import com.prineren.remote.ApiResponseCallBack

interface TeacherAcdDataContract {
    fun getTeacherAcademicContentDetail(params: TeacherAcademicContentDetailRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentDetailApiModel>)

    companion object {
        // Always returns the TeacherAcdApiService object.
        fun get(): TeacherAcdDataContract = TeacherAcdApiService
    }
}
