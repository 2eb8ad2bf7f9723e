package com.prineren.shared.appController

/**
 * The signed-in user's kind. Its name is what the server receives as UserType.
 */
enum class UserType {
    Parents,
    Staff
}
