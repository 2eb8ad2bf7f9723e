package com.prineren.shared.appController

/**
 * The signed-in user as the screens and view models read it.
 */
interface AppControllerContract {
    val userId: String
    val schoolId: String
    val studentId: String
    val authenticationId: String
    val isAllowedToUpload: Boolean

    fun deviceId(): String
    fun userType(): UserType
    fun userInfo(): UserInfo

    companion object {
        fun get(): AppControllerContract = AppController.get()
    }
}
