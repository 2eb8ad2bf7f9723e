/*
 * Reads the ids from AppControllerContract once, when an instance is built, so a later change of
 * user needs a new instance.
 */
package com.prineren.core

import com.prineren.shared.appController.AppControllerContract

/**
 * The signed-in user's ids that every request carries.
 */
open class BaseParams {
    val userId: String = AppControllerContract.get().userId
    val studentId: String = AppControllerContract.get().studentId
    val schoolId: String = AppControllerContract.get().schoolId
    val authenticationId: String = AppControllerContract.get().authenticationId
    val deviceId: String = AppControllerContract.get().deviceId()
}
