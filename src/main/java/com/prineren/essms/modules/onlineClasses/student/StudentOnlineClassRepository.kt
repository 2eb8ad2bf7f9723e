/*
 * Forwards the student's class list and join requests unchanged to the data contract it is given.
 * It holds no state and adds no checks, so results and errors reach the caller's callback exactly
 * as the contract sends them.
 */
package com.prineren.essms.modules.onlineClasses.student

import com.prineren.essms.modules.onlineClasses.models.GetOnlineClassesGetRequestParam
import com.prineren.essms.modules.onlineClasses.models.StudentOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateOnlineApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateStudentOnlineStatusGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class StudentOnlineClassRepository(private val apiService: StudentOnlineClassesDataContract) {
    fun getOnlineClasses(param: GetOnlineClassesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentOnlineClassApiModel>) =
        apiService.getOnlineClasses(param, responseCallBack)

    fun updateInStatus(param: UpdateStudentOnlineStatusGetRequestParam, responseCallBack: ApiResponseCallBack<UpdateOnlineApiModel>) =
        apiService.updateInStatus(param, responseCallBack)
}
