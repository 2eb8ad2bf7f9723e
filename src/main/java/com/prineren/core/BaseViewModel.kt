/*
 * Gives view models the app controller, looked up again on every read.
 */
package com.prineren.core

import androidx.lifecycle.ViewModel
import com.prineren.shared.appController.AppControllerContract

abstract class BaseViewModel : ViewModel() {
    val appControllerContract: AppControllerContract
        get() = AppControllerContract.get()
}
