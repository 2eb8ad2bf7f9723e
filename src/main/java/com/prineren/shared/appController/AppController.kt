/*
 * Reads the signed-in user and the server addresses from string and boolean resources when the
 * process starts. It exposes them through AppControllerContract and the static get(). onCreate
 * must run before anything is read: each lateinit field throws until it is set, and get() throws
 * until instance is assigned.
 */
package com.prineren.shared.appController

import android.app.Application
import android.content.Context
import com.prineren.essms.R

/**
 * The application. Sign-in is not part of this app: the signed-in user and the server addresses
 * come from res/values/settings.xml.
 */
class AppController : Application(), AppControllerContract {

    lateinit var baseURL: String
    lateinit var domainUrl: String
    lateinit var mediaUrl: String
    /**
     * These are override vars rather than vals, so other code can change the user at runtime;
     * MasterBinderTest changes userId and authenticationId this way.
     */
    override lateinit var userId: String
    override lateinit var schoolId: String
    override lateinit var studentId: String
    override lateinit var authenticationId: String
    override var isAllowedToUpload = false
    lateinit var userType: UserType
    private lateinit var deviceId: String

    val properContext: Context
        get() = applicationContext

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so get() already works while the fields below are still being filled.
        instance = this
        baseURL = getString(R.string.settings_base_url)
        domainUrl = getString(R.string.settings_domain_url)
        mediaUrl = getString(R.string.settings_media_url)
        userId = getString(R.string.settings_user_id)
        // valueOf throws unless the resource text is exactly Parents or Staff.
        userType = UserType.valueOf(getString(R.string.settings_user_type))
        schoolId = getString(R.string.settings_school_id)
        studentId = getString(R.string.settings_student_id)
        authenticationId = getString(R.string.settings_authentication_id)
        deviceId = getString(R.string.settings_device_id)
        isAllowedToUpload = resources.getBoolean(R.bool.settings_upload_allowed)
    }

    override fun deviceId() = deviceId

    override fun userType() = userType

    /**
     * Built anew on each call from the current schoolId, so a later change to schoolId shows up.
     */
    override fun userInfo() = UserInfo(schoolId)

    companion object {
        private lateinit var instance: AppController

        fun get(): AppController = instance
    }
}
