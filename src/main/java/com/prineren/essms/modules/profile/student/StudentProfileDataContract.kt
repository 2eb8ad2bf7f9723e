/*
 * Contract for loading a student profile through a callback; get returns the shared
 * StudentProfileApiService object, the same one for every caller.
 */
package com.prineren.essms.modules.profile.student

import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface StudentProfileDataContract {
    fun getProfile(params: StudentProfileGetRequestParam, responseCallBack: ApiResponseCallBack<StudentProfileApiModel>)

    companion object {
        fun get(): StudentProfileDataContract = StudentProfileApiService
    }
}
