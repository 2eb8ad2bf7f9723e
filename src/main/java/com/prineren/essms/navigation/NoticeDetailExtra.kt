package com.prineren.essms.navigation

/**
 * The extra of the notice detail screen, which is not in this project.
 */
class NoticeDetailExtra(val id: String)
