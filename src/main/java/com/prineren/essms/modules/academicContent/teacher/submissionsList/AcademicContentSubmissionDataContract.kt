/*
 * Declares the status update that AcademicContentSubmissionRepository calls; the result is
 * delivered through a callback.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateParams
import com.prineren.remote.ApiResponseCallBack

interface AcademicContentSubmissionDataContract {
    fun updateStatus(params: AcademicContentStatusUpdateParams, apiResponseCallBack: ApiResponseCallBack<AcademicContentStatusUpdateApiModel>)

    companion object {
        // Always returns the AcademicContentSubmissionApiService object.
        fun get(): AcademicContentSubmissionDataContract = AcademicContentSubmissionApiService
    }
}
