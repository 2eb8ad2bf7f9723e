/*
 * Contract for loading a staff profile through a callback; get returns the shared
 * StaffProfileApiService object, the same one for every caller.
 */
package com.prineren.essms.modules.profile.teacher

import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiResponseCallBack

interface StaffProfileDataContract {
    fun getStaffProfile(params: StaffProfileParams, responseCallBack: ApiResponseCallBack<StaffProfileApiModel>)

    companion object {
        fun get(): StaffProfileDataContract = StaffProfileApiService
    }
}
