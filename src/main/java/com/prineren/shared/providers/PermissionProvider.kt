/*
 * Checks a list of runtime permissions and either answers at once or asks the system, storing the
 * callback until the activity passes the result on. Only one callback is held: a second request
 * made before the answer arrives replaces the first.
 */
package com.prineren.shared.providers

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for permissions under requestCode; the answer reaches the callback of checkPermissions
 * once the activity hands its result to processPermissionsResult.
 */
class PermissionProvider(
    private val activity: Activity,
    private val permissions: List<String>,
    private val requestCode: Int
) {
    private var callback: ((Boolean) -> Unit)? = null

    fun checkPermissions(callback: (Boolean) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
        } else {
            this.callback = callback
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
        }
    }

    fun processPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Results for other request codes are left to other handlers. A false return here does not
        // mean the permission was refused.
        if (requestCode != this.requestCode) return false
        // An empty grantResults, which Android gives when the request is interrupted, counts as
        // refused.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback?.invoke(granted)
        // Cleared so that a repeated result doesn't call the same callback twice.
        callback = null
        return granted
    }
}
