package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.shared.states.DataFetchState

/**
 * The attendance filter's class and section fetches.
 */
interface AttendanceBinderPageContract {
    fun getAttendanceClasses(stateMachine: MutableLiveData<DataFetchState>)
    fun getAttendanceSections(stateMachine: MutableLiveData<DataFetchState>)
}
