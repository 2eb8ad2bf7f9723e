/*
 * Loads the signed-in student's profile through the repository and flattens it into recycler rows
 * for display. getProfile posts Loading, builds the request from appControllerContract values, and
 * on success appends a header row, then an "Academic Info" section, then a "Personal Info" section
 * to items before posting Success. Failures post Error carrying the StandardizedError. The
 * passed-in LiveData is the only progress channel, and the caller reads items once Success
 * arrives.
 */
package com.prineren.essms.modules.profile.student

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.profile.ProfileTransformers
import com.prineren.essms.modules.profile.model.ProfileDetailItem
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StudentProfileViewModel : BaseViewModel() {
    private val repository = StudentProfileRepository(StudentProfileDataContract.get())
    /**
     * Rows are only appended, in the order header, academic section, personal section; each
     * section is one ProfileItem that holds its detail rows.
     */
    val items = mutableListOf<RecyclerViewListItem>()
    private val transformer = ProfileTransformers

    fun getProfile(stateMachine: MutableLiveData<DataFetchState>) {
        // postValue, unlike setValue, may be called off the main thread, so the same call style
        // works inside the repository callback.
        stateMachine.postValue(DataFetchState.Loading)
        // Arguments are positional and must follow StudentProfileGetRequestParam's constructor
        // order, with the fixed string between studentId and userId.
        val param = StudentProfileGetRequestParam(
            appControllerContract.studentId,
            "GetStudentInfo",
            appControllerContract.userId,
            appControllerContract.authenticationId,
            appControllerContract.deviceId()
        )
        repository.getProfile(param, object : ApiResponseCallBack<StudentProfileApiModel> {
            override fun onSuccess(response: StudentProfileApiModel?) {
                // A null response posts no new state, so observers keep seeing Loading.
                response?.let {
                    // Only the first entry of studentInfo feeds the header and both sections.
                    val info = it.studentInfo[0]
                    items.add(transformer.addHeader(info))
                    bindAcademicItems(info)
                    bindPersonalInfo(info)
                    // Success is posted only after every row is added, so observers see the
                    // complete list.
                    stateMachine.postValue(DataFetchState.Success)
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }


    private fun bindAcademicItems(info: StudentProfileApiModel.StudentInfo) {
        val subItems = mutableListOf<ProfileDetailItem>()
        val admissionNo = ProfileDetailItem("Admission No", info.admissionNo)
        val classSection =
            ProfileDetailItem("Class Section", "${info.className} - ${info.sectionName}")
        val dob = ProfileDetailItem("Date Of Birth", info.studentDob)
        subItems.add(admissionNo)
        subItems.add(classSection)
        // Nullable fields are skipped when null instead of showing an empty row.
        info.classRoom?.let {
            subItems.add(ProfileDetailItem("Class Room No.", it))
        }
        info.classTeacherName?.let {
            subItems.add(ProfileDetailItem("Class Teacher Name", it))
        }
        // Date of birth is added after the optional room and teacher rows, so its position shifts:
        // with both present it is the fifth row, with neither it is the third.
        subItems.add(dob)
        info.bloodGroupName?.let {
            subItems.add(ProfileDetailItem("Blood Group", it))
        }
        // houseName is filtered on the empty string, not on null.
        if(info.houseName != ""){
            subItems.add(ProfileDetailItem("House Name", info.houseName))
        }
        info.transportRoute?.let {
            subItems.add(ProfileDetailItem("Transport Route", it))
        }
        info.pickupPoint?.let {
            subItems.add(ProfileDetailItem("Pickup Point", it))
        }
        info.email?.let {
            // Blank email is dropped after trimming, so "  " adds no row; a kept email is shown
            // untrimmed.
            if (it.trim() != "") subItems.add(ProfileDetailItem("Email", it))
        }
        items.add(ProfileItem("Academic Info", subItems))
    }

    private fun bindPersonalInfo(info: StudentProfileApiModel.StudentInfo) {
        val subItems = mutableListOf<ProfileDetailItem>()

        // Parent rows are never filtered, so the section always has six rows: father name, email
        // and contact, then the same three for the mother.
        val fatherName = ProfileDetailItem("Father Name", info.fatherFirstName)
        val fatherEmail = ProfileDetailItem("Father Email", info.fatherEmail)
        val fatherContact = ProfileDetailItem("Father Contact", info.fatherMobileNo)

        val motherName = ProfileDetailItem("Mother Name", info.motherFirstName)
        val motherEmail = ProfileDetailItem("Mother Email", info.motherEmail)
        val motherContact = ProfileDetailItem("Mother Contact", info.motherMobileNo)

        subItems.add(fatherName)
        subItems.add(fatherEmail)
        subItems.add(fatherContact)
        subItems.add(motherName)
        subItems.add(motherEmail)
        subItems.add(motherContact)

        items.add(ProfileItem("Personal Info", subItems))
    }
}
