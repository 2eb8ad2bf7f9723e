/*
 * The two calls the student's online class screen needs: listing the classes of a date, and
 * marking the student in for one. Each is answered through a callback typed to its own answer
 * model.
 */
package com.prineren.essms.modules.onlineClasses.student

import com.prineren.essms.modules.onlineClasses.models.GetOnlineClassesGetRequestParam
import com.prineren.essms.modules.onlineClasses.models.StudentOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateOnlineApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateStudentOnlineStatusGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface StudentOnlineClassesDataContract {
    fun getOnlineClasses(param: GetOnlineClassesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentOnlineClassApiModel>)
    fun updateInStatus(param: UpdateStudentOnlineStatusGetRequestParam, responseCallBack: ApiResponseCallBack<UpdateOnlineApiModel>)

    companion object {
        // Returns the shared StudentOnlineClassApiService object, so every caller uses the same
        // service.
        fun getInstance(): StudentOnlineClassesDataContract = StudentOnlineClassApiService
    }
}
