/*
 * Carries one failure as a Throwable with separate texts for the log and for the user, and writes
 * an error log line each time one is built.
 */
package com.prineren.shared.error

import android.util.Log
import com.prineren.shared.widgets.ToastType

data class StandardizedError(
    val responseCode: Int? = null,
    val developerError: String = "", // Used as the throwable message and logged
    val displayError: String,
    val icon: Int? = null,
    var toastType: ToastType = ToastType.INFO
) : Throwable(message = developerError) {
    /**
     * These shared instances are built once, and toastType is a var, so changing it on one of them
     * is seen by every holder.
     */
    companion object {
        val sessionError = StandardizedError(displayError = "Session not selected")
        val streamError = StandardizedError(displayError = "Stream not selected")
        val classError = StandardizedError(displayError = "Class not selected")
        val sectionError = StandardizedError(displayError = "Section not selected")
        val subjectError = StandardizedError(displayError = "Subject not selected")
    }

    init {
        // A null responseCode is logged as 0.
        val logData = hashMapOf(
            "response_code" to (responseCode ?: 0),
            "developer_error" to developerError,
            "display_error" to displayError
        )
        Log.e("StandardizedError: ", " ${logData}")
    }
}
