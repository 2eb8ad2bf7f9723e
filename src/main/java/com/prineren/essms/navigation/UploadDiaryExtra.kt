package com.prineren.essms.navigation

/**
 * The extra of a screen that is not in this project.
 */
class UploadDiaryExtra(val requestCode: Int)
