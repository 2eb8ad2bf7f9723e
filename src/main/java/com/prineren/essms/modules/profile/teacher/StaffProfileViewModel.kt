/*
 * Loads the signed-in staff member's profile and turns it into recycler rows. getProfile posts
 * Loading, sends userId, deviceId and authenticationId, and on success appends a staff header and
 * one "Basic Info" section to items. It posts Success once both are added. Errors from the
 * repository are posted as Error unchanged.
 */
package com.prineren.essms.modules.profile.teacher

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.profile.ProfileTransformers
import com.prineren.essms.modules.profile.model.ProfileDetailItem
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StaffProfileViewModel : BaseViewModel() {
    private val repository = StaffProfileRepository(StaffProfileDataContract.get())
    private val transformer = ProfileTransformers
    /**
     * Only appended to here, header first, then the single section.
     */
    var items = mutableListOf<RecyclerViewListItem>()

    fun getProfile(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = StaffProfileParams(
            appControllerContract.userId,
            appControllerContract.deviceId(),
            appControllerContract.authenticationId
        )
        repository.getStaffProfile(params, object : ApiResponseCallBack<StaffProfileApiModel> {
            override fun onSuccess(response: StaffProfileApiModel?) {
                // A null response posts nothing, leaving the state at Loading.
                response?.let {
                    // The first teacherProfile entry supplies both the header and the detail rows.
                    items.add(transformer.addStaffHeader(it.teacherProfile[0]))
                    bindAllItems(it.teacherProfile[0])
                    stateMachine.postValue(DataFetchState.Success)
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Builds a fixed section of exactly three rows, department, email and mobile number, with no
     * null or blank filtering, unlike the student profile.
     */
    private fun bindAllItems(info: StaffProfileApiModel.TeacherProfile) {
        val subItems = mutableListOf<ProfileDetailItem>()

        val department = ProfileDetailItem("Department",info.department)
        val email = ProfileDetailItem("Email",info.email)
        val mobileNo = ProfileDetailItem("Mobile Number",info.mobileNo)

        subItems.add(department)
        subItems.add(email)
        subItems.add(mobileNo)

        items.add(ProfileItem("Basic Info",subItems))
    }
}
