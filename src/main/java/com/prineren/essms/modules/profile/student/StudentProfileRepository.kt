/*
 * Forwards a student profile request unchanged to the contract given in the constructor; the
 * answer reaches the caller's callback from the contract.
 */
package com.prineren.essms.modules.profile.student

import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class StudentProfileRepository(private val apiService: StudentProfileDataContract) {
    fun getProfile(params: StudentProfileGetRequestParam, responseCallBack: ApiResponseCallBack<StudentProfileApiModel>) {
        apiService.getProfile(params, responseCallBack)
    }
}
