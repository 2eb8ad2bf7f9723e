package com.prineren.shared.appController

/**
 * The signed-in user's school, as the filter pick-lists read it.
 */
data class UserInfo(val schoolID: String)
