/* Stand-in school server: the account routes (see SchoolServer). */
package com.prineren.stubs.server

import com.google.gson.JsonObject

fun SchoolServer.accountRoutes() {
    // Multipart form UserId, DeviceId, OldPassword, NewPassword: the old password must be the
    // stored one; the new one is stored for the next change.
    route("/Account/ChangePassword") { request ->
        val user = user(request.require("UserId"))
        val answer = JsonObject()
        if (user["Password"].asString == request.require("OldPassword")) {
            user.addProperty("Password", request.require("NewPassword"))
            answer.addProperty("loginInStaus", "1")
            answer.addProperty("UserID", user["UserID"].asString)
            answer.addProperty("msgOut", "Password changed")
        } else {
            answer.addProperty("loginInStaus", "0")
            answer.addProperty("msgOut", "Old password does not match")
        }
        mapOf("UserList" to listOf(answer))
    }
}
