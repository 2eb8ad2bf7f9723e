/*
 * Contract for fetching and deleting a teacher's online classes, each answering through an
 * ApiResponseCallBack.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassParams
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListParams
import com.prineren.remote.ApiResponseCallBack

interface TeacherOnlineClassesListDataContract {
    fun fetchOnlineClassesForTeacher(params: TeacherOnlineClassListParams, responseCallBack: ApiResponseCallBack<TeacherOnlineClassListApiModel>)
    fun deleteOnlineClass(params: DeleteOnlineClassParams, responseCallBack: ApiResponseCallBack<DeleteOnlineClassApiModel>)

    companion object {
        // Hands out the single TeacherOnlineClassesListApiService object, so every caller shares
        // it; the repository takes the interface, so another implementation can be passed there
        // instead.
        fun getInstance(): TeacherOnlineClassesListDataContract = TeacherOnlineClassesListApiService
    }
}
