/*
 * Passes class activity requests unchanged to whatever ClassWorkListDataContract it is constructed
 * with. This lets the source be swapped without changing the view model.
 */
package com.prineren.essms.modules.classactivity

import com.prineren.essms.modules.classactivity.models.ClassWorkListApiModel
import com.prineren.essms.modules.classactivity.models.ClassWorkListGetRequestParams
import com.prineren.remote.ApiResponseCallBack

class ClassWorkListRepository(private val apiService: ClassWorkListDataContract) {


    fun getClassActivityList(params: ClassWorkListGetRequestParams,
                          responseCallBack: ApiResponseCallBack<ClassWorkListApiModel>){
        apiService.getClassActivityList(params, responseCallBack)

    }
}
