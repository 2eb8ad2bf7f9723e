/*
 * Contract the diary repository calls; getInstance returns the DiaryListApiService singleton, so
 * every caller shares one service object.
 */
package com.prineren.essms.modules.diary.list

import com.prineren.essms.modules.diary.model.DiaryListApiModel
import com.prineren.essms.modules.diary.model.DiaryListParams
import com.prineren.remote.ApiResponseCallBack

interface DiaryListDataContract {
    fun getDiaries(params: DiaryListParams, responseCallBack: ApiResponseCallBack<DiaryListApiModel>)

    companion object {
        fun getInstance(): DiaryListDataContract = DiaryListApiService
    }
}
