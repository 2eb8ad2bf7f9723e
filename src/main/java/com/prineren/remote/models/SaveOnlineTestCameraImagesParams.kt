/*
 * Four String identifiers for saving an online test's camera images.
 */
package com.prineren.remote.models

data class SaveOnlineTestCameraImagesParams(
    val userID: String,
    val attemptID: String,
    val deviceId: String,
    val authenticationID: String
)
