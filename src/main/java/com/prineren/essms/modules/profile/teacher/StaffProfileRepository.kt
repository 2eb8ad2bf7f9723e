/*
 * Forwards a staff profile request unchanged to the contract given in the constructor; the answer
 * reaches the caller's callback from the contract.
 */
package com.prineren.essms.modules.profile.teacher

import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiResponseCallBack

class StaffProfileRepository(private val apiService: StaffProfileDataContract) {
    fun getStaffProfile(params: StaffProfileParams, responseCallBack: ApiResponseCallBack<StaffProfileApiModel>) {
        apiService.getStaffProfile(params, responseCallBack)
    }
}
