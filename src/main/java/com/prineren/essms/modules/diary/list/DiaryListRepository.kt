/*
 * Forwards diary page requests unchanged to the contract given at construction, so any
 * DiaryListDataContract can serve them.
 */
package com.prineren.essms.modules.diary.list

import com.prineren.essms.modules.diary.model.DiaryListApiModel
import com.prineren.essms.modules.diary.model.DiaryListParams
import com.prineren.remote.ApiResponseCallBack

class DiaryListRepository(private val apiService: DiaryListDataContract) {
    fun getDiaries(params: DiaryListParams, responseCallBack: ApiResponseCallBack<DiaryListApiModel>) {
        apiService.getDiaries(params, responseCallBack)
    }
}
