package com.prineren.essms.navigation

/**
 * The extra of the logout screen, which is not in this project.
 */
class LogoutExtra(val isSessionExpired: Boolean)
