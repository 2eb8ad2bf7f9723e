/*
 * Serves both the student search and the class student list from the single StudentList endpoint.
 * Each contract method feeds getStudents, which builds the query from the session params plus
 * class, section and search text. It then parses the reply with Gson into the model type the
 * caller asked for. The plain list fetch sends an empty search text, and results or errors return
 * through the caller's callback.
 */
package com.prineren.essms.modules.classList

import com.google.gson.Gson
import com.prineren.core.BaseParams
import com.prineren.essms.modules.classList.models.StudentListApiModel
import com.prineren.essms.modules.classList.models.StudentListParams
import com.prineren.essms.modules.classList.models.StudentSearchApiModel
import com.prineren.essms.modules.classList.models.StudentSearchParams
import com.prineren.essms.modules.classList.studentList.StudentListDataContract
import com.prineren.essms.modules.classList.studentList.StudentSearchDataContract
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

/**
 * A class section's students (all sections for "-1"), narrowed by the search text when it is not
 * empty.
 */
internal object ClassListApiService : BaseService(), StudentSearchDataContract, StudentListDataContract {

    override fun searchStudents(params: StudentSearchParams, responseCallBack: ApiResponseCallBack<StudentSearchApiModel>) =
        getStudents(params, params.classId, params.sectionId, params.searchText, StudentSearchApiModel::class.java, responseCallBack)

    override fun fetchStudents(params: StudentListParams, responseCallBack: ApiResponseCallBack<StudentListApiModel>) =
        getStudents(params, params.classId, params.sectionId, "", StudentListApiModel::class.java, responseCallBack)

    /**
     * Generic over the reply model so both contracts share one request; type is the class Gson
     * builds from the reply body.
     */
    private fun <T> getStudents(
        params: BaseParams, classId: String, sectionId: String, searchText: String,
        type: Class<T>, responseCallBack: ApiResponseCallBack<T>
    ) {
        // Session fields come from BaseParams, while class, section and search text are passed
        // separately; for example, a search with "-1", "-1", "abc" ends the query with
        // &ClassId=-1&SectionId=-1&SearchText=abc.
        val query = "UserId=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}" +
                "&SchoolId=${params.schoolId}&ClassId=$classId&SectionId=$sectionId&SearchText=$searchText"
        // An error takes precedence over a response; if the controller reports neither, no
        // callback runs.
        APIController(ServiceContract.get()).get(EndPoint.StudentList, query) { response, error ->
            when {
                error != null -> responseCallBack.onError(error)
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, type))
            }
        }
    }
}
