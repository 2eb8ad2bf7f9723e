/*
 * Gives the submission list one entry point to two services: the teacher detail fetch, which
 * supplies the students' submissions, and the status update. Each call goes straight to its
 * contract with the caller's callback unchanged.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateParams
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailRequestParams
import com.prineren.essms.modules.academicContent.teacher.detail.TeacherAcdDataContract
import com.prineren.remote.ApiResponseCallBack

/**
 * Both contracts are constructor arguments, so either can be replaced without touching the code
 * that calls this repository.
 */
class AcademicContentSubmissionRepository(
    private val apiService: AcademicContentSubmissionDataContract,
    private val detailService: TeacherAcdDataContract
) {
    fun getTeacherAcademicContentDetail(params: TeacherAcademicContentDetailRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentDetailApiModel>) {
        detailService.getTeacherAcademicContentDetail(params, apiResponseCallBack)
    }

    fun updateStatus(params: AcademicContentStatusUpdateParams, apiResponseCallBack: ApiResponseCallBack<AcademicContentStatusUpdateApiModel>) {
        apiService.updateStatus(params, apiResponseCallBack)
    }
}
