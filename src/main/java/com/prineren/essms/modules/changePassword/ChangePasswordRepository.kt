/*
 * Forwards change-password calls unchanged to whichever ChangePasswordContract it is built with,
 * so the implementation can be swapped.
 */
package com.prineren.essms.modules.changePassword

import com.prineren.remote.ApiResponseCallBack

class ChangePasswordRepository constructor(private val apiService: ChangePasswordContract) {

    fun changePassword(
        params: ChangePasswordGetParams, responseCallBack: ApiResponseCallBack<ChangePasswordApiModel>
    ){
        apiService.changePassword(params, responseCallBack)
    }
}
