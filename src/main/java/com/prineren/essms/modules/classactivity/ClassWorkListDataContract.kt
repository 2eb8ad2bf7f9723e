/*
 * Declares the one data-source operation for class activity lists. Its companion supplies
 * ClassWorkListApiService as the default implementation.
 */
package com.prineren.essms.modules.classactivity

import com.prineren.essms.modules.classactivity.models.ClassWorkListApiModel
import com.prineren.essms.modules.classactivity.models.ClassWorkListGetRequestParams
import com.prineren.remote.ApiResponseCallBack

interface ClassWorkListDataContract {


    companion object{
        /**
         * Holds the single ClassWorkListApiService object, so every user of instance shares it.
         */
        val instance: ClassWorkListDataContract = ClassWorkListApiService
    }

    fun getClassActivityList(
        params: ClassWorkListGetRequestParams,
        responseCallBack: ApiResponseCallBack<ClassWorkListApiModel>)
}
