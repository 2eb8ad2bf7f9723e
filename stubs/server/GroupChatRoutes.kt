/* Stand-in school server: the group chat routes (see SchoolServer). */
package com.prineren.stubs.server

fun SchoolServer.groupChatRoutes() {
    // The groups of the user's school that are open to the requested user type.
    route("/api/GroupChat/Group") { request ->
        val school = user(request.require("UserId"))["SchoolID"].asString
        val type = request.require("UserType")
        mapOf("GroupList" to data.getAsJsonArray("groups").map { it.asJsonObject }.filter { group ->
            group["SchoolID"].asString == school && group.getAsJsonArray("UserTypes").any { it.asString == type }
        })
    }
    // The messages of the requested group posted after LastaccessTimeStamp.
    route("/api/GroupChat/LoadChatlog") { request ->
        val group = request.require("GroupChatId")
        val since = request.require("LastaccessTimeStamp").toLong()
        mapOf("ChatList" to data.getAsJsonArray("chats").map { it.asJsonObject }.filter {
            it["GroupID"].asString == group && it["TimeStamp"].asLong > since
        })
    }
}
