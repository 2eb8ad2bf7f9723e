/*
 * Calls the online-class endpoints with GET: one call lists a teacher's classes by filters and the
 * other deletes a class by record id. Both go through the private get, which puts the caller's
 * user, school, device and authentication ids in front of the call's own query and reads the JSON
 * answer into the asked type with Gson.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import com.google.gson.Gson
import com.prineren.core.BaseParams
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassParams
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object TeacherOnlineClassesListApiService : BaseService(), TeacherOnlineClassesListDataContract {
    override fun fetchOnlineClassesForTeacher(params: TeacherOnlineClassListParams, responseCallBack: ApiResponseCallBack<TeacherOnlineClassListApiModel>) {
        // Each pair starts with '&' because the string is appended to the id prefix built in get;
        // values are written as they stand, with no URL encoding.
        val filters = with(params) {
            "&SubjectID=$subjectId&SessionID=$sessionId&StreamID=$streamId&ClassID=$classId&SectionID=$sectionId&GroupID=$groupId" +
                    "&CreationFromDate=$creationFromDate&CreationToDate=$creationToDate&ClassFromDate=$classFromDate&ClassToDate=$classToDate"
        }
        get(EndPoint.GetOnlineClassSubjectDetail, params, filters, TeacherOnlineClassListApiModel::class.java, responseCallBack)
    }

    override fun deleteOnlineClass(params: DeleteOnlineClassParams, responseCallBack: ApiResponseCallBack<DeleteOnlineClassApiModel>) =
        get(EndPoint.DeleteOnlineClass, params, "&RecordId=${params.recordId}", DeleteOnlineClassApiModel::class.java, responseCallBack)

    private fun <T> get(endPoint: EndPoint, params: BaseParams, query: String, type: Class<T>, responseCallBack: ApiResponseCallBack<T>) {
        // The prefix has no leading '&', so ids plus query form one string, e.g.
        // "...&authenticationID=a1" + "&RecordId=42".
        val ids = with(params) { "UserID=$userId&SchoolID=$schoolId&DeviceId=$deviceId&authenticationID=$authenticationId" }
        APIController(ServiceContract.get()).get(endPoint, ids + query) { response, error ->
            when {
                // An error wins over a response; if both are null, neither callback runs.
                error != null -> responseCallBack.onError(error)
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, type))
            }
        }
    }
}
