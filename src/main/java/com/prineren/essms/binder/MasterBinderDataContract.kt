/*
 * Declares one asynchronous fetch per pick-list. Each takes the selections as BinderParams and
 * reports through the callback rather than returning a value. get() returns
 * MasterBinderApiService, and MasterBinderRepository delegates to an instance of this contract
 * unchanged.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack

interface MasterBinderDataContract {
    fun getSessions(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getStreams(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getClasses(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getSections(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    /**
     * The four subject fetches from here down are separate lists; the service gives them distinct
     * BinderType values, except that the first two share one.
     */
    fun getSubjects(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getSubjectsForDiary(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getSubjectsByStudentId(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getUserWiseSubject(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getSubjectByGroup(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getStudents(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getGroups(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    /**
     * This and the three online-class fetches below use routes distinct from those of getGroups,
     * getStreams, getClasses and getSections.
     */
    fun getOnlineClassGroup(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getOnlineClassStream(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getOnlineClassClass(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getOnlineClassSection(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getAttendanceClasses(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getAttendanceSections(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getReferredBy(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)
    fun getDiaryTopics(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)

    companion object {
        // This always returns the single MasterBinderApiService object, so every caller shares one
        // instance.
        fun get(): MasterBinderDataContract = MasterBinderApiService
    }
}
