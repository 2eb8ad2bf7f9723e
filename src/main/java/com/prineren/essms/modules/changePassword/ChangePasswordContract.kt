/*
 * Declares the change-password call; get() supplies the ChangePasswordApiService singleton as its
 * implementation.
 */
package com.prineren.essms.modules.changePassword

import com.prineren.remote.ApiResponseCallBack

interface ChangePasswordContract {
    companion object{
        fun get(): ChangePasswordContract {

            return ChangePasswordApiService
        }
    }

    fun changePassword(
        params: ChangePasswordGetParams, responseCallBack: ApiResponseCallBack<ChangePasswordApiModel>

    )

}
