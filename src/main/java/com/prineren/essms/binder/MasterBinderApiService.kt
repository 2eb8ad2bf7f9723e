/*
 * Every pick-list request goes through one private fetch. Each public method names a route, and
 * the methods that use GetBinderData also pass a BinderType string. fetch builds a query from the
 * signed-in user's ids and the non-null fields of BinderParams, sends a GET through APIController,
 * and parses the reply with Gson into a BinderApiModel for the callback. Being an object, it keeps
 * no state between calls, and each request gets a new APIController.
 */
package com.prineren.essms.binder

import com.google.gson.Gson
import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract
import com.prineren.shared.appController.AppControllerContract

/**
 * Each pick-list is one GET of a binder route; GetBinderData serves several lists, told apart by
 * BinderType.
 */
internal object MasterBinderApiService : BaseService(), MasterBinderDataContract {

    override fun getSessions(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetOnlineClassSession, params, responseCallBack)

    override fun getStreams(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.HomeworkStreams, params, responseCallBack)

    override fun getClasses(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.HomeworkClasses, params, responseCallBack)

    override fun getSections(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.HomeworkSections, params, responseCallBack)

    /**
     * getSubjects and getSubjectsForDiary send the same route and BinderType, so they differ only
     * in the params the caller passes.
     */
    override fun getSubjects(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "Subjects")

    override fun getSubjectsForDiary(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "Subjects")

    override fun getSubjectsByStudentId(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "StudentSubjects")

    override fun getUserWiseSubject(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "UserWiseSubjects")

    override fun getSubjectByGroup(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.SubjectGroupWise, params, responseCallBack)

    override fun getStudents(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetOnlineClassStudent, params, responseCallBack)

    override fun getGroups(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetSMSGroupList, params, responseCallBack)

    /**
     * Online class groups come from the shared binder route as Groups, while getGroups uses its
     * own group-list route.
     */
    override fun getOnlineClassGroup(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "Groups")

    override fun getOnlineClassStream(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetOnlineClassStream, params, responseCallBack)

    override fun getOnlineClassClass(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetOnlineClassClasses, params, responseCallBack)

    override fun getOnlineClassSection(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetOnlineClassSection, params, responseCallBack)

    override fun getAttendanceClasses(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "Classes")

    override fun getAttendanceSections(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "Sections")

    override fun getReferredBy(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetReferredByList, params, responseCallBack)

    override fun getDiaryTopics(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) =
        fetch(EndPoint.GetBinderData, params, responseCallBack, "DiaryTopics")

    /**
     * binderType stays null for routes that need none, and like any null value it drops its key
     * from the query.
     */
    private fun fetch(
        endPoint: EndPoint,
        params: BinderParams,
        responseCallBack: ApiResponseCallBack<BinderApiModel>,
        binderType: String? = null
    ) {
        // UserID, DeviceId and authenticationID always come from the app controller; BinderParams
        // supplies only the selections, including SchoolID.
        val user = AppControllerContract.get()
        // The signed-in user, then the list's type and the selections that are set.
        val query = listOf(
            "UserID" to user.userId, "DeviceId" to user.deviceId(), "authenticationID" to user.authenticationId,
            "BinderType" to binderType, "SchoolID" to params.schoolId, "SessionID" to params.sessionId,
            "StreamID" to params.streamId, "ClassID" to params.classId, "SectionID" to params.sectionId,
            "SubjectID" to params.subjectId, "StudentID" to params.studentId, "GroupID" to params.groupId
        ).filter { it.second != null }.joinToString("&") { "${it.first}=${it.second}" }

        // For example, getAttendanceSections with only classId "5" set builds
        // UserID=…&DeviceId=…&authenticationID=…&BinderType=Sections&ClassID=5, with the pairs in
        // list order and values inserted as they stand.
        APIController(ServiceContract.get()).get(endPoint, query) { response, error ->
            when {
                // An error takes precedence over any response, and when both are null neither
                // callback method is called.
                error != null -> responseCallBack.onError(error)
                // Gson maps the BinderList key onto binderList; a body it can't parse throws from
                // fromJson here instead of reaching onError.
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, BinderApiModel::class.java))
            }
        }
    }
}
