package com.prineren.essms.navigation

/**
 * The extra of a screen that is not in this project.
 */
class UploadOnlineClassExtra(val subjectId: String, val subjectName: String)
