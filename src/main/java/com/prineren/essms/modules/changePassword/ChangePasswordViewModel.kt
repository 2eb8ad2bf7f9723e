/*
 * Runs a change-password attempt and reports its progress through a LiveData the caller passes in.
 * It posts Loading, builds the params from the stored user id and device id, and calls the
 * repository. It then maps the reply to a Success or Error state.
 */
package com.prineren.essms.modules.changePassword

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class ChangePasswordViewModel: BaseViewModel() {
    private val repository = ChangePasswordRepository(ChangePasswordContract.get())

    fun changePassword(
        oldpassword: String,
        newpassword: String,
        pageStateMachine: MutableLiveData<DataFetchState>){

        // postValue works from any thread, so Loading and the callback's later states all use the
        // same call and the page can show progress before the request starts.
        pageStateMachine.postValue(DataFetchState.Loading)
        val params=ChangePasswordGetParams(
            appControllerContract.userId,
            appControllerContract.deviceId(),oldpassword,newpassword

        )


        repository.changePassword(params,object :ApiResponseCallBack<ChangePasswordApiModel>{
            override fun onSuccess(response: ChangePasswordApiModel?) {
                response?.run {

                    // Only the first UserList entry is read; a loginInStaus of "0" is treated as
                    // wrong credentials, and the server's msgOut text becomes the message shown to
                    // the user.
                    if (UserList.first().loginInStaus=="0"){
                        val msgOut=UserList.first().msgOut
                        pageStateMachine.postValue(
                            DataFetchState.Error(StandardizedError(developerError = "Wrong Credentials", displayError = msgOut.toString())) )

                    }else {
                        pageStateMachine.postValue(DataFetchState.Success)
                    }
                } ?: run {

                    pageStateMachine.postValue(
                        DataFetchState.Error(
                            StandardizedError(
                                displayError = "Please try again later"
                            )
                        )
                    )

                }
            }

            // Errors from the request are passed on to the page unchanged.
            override fun onError(standardizedError: StandardizedError) {

                pageStateMachine.postValue(DataFetchState.Error(standardizedError))

            }

        })
    }
}
