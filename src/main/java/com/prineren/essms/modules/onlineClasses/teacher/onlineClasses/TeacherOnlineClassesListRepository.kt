/*
 * Passes the online-class list and delete requests straight to the contract given in the
 * constructor and changes nothing, so the contract itself answers the caller's callback.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.DeleteOnlineClassParams
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListParams
import com.prineren.remote.ApiResponseCallBack

class TeacherOnlineClassesListRepository(private val apiService: TeacherOnlineClassesListDataContract) {
    fun fetchOnlineClassesForTeacher(params: TeacherOnlineClassListParams, responseCallBack: ApiResponseCallBack<TeacherOnlineClassListApiModel>) =
        apiService.fetchOnlineClassesForTeacher(params, responseCallBack)

    /**
     * Deleting refreshes nothing; fetchOnlineClassesForTeacher has to be called again to get the
     * list without the deleted class.
     */
    fun deleteOnlineClass(params: DeleteOnlineClassParams, responseCallBack: ApiResponseCallBack<DeleteOnlineClassApiModel>) =
        apiService.deleteOnlineClass(params, responseCallBack)
}
