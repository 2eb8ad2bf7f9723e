package com.prineren.essms.modules.groupChat.model

// Transforms group chat API models into list items
object GroupChatTransformers {
    /**
     * Null fields become the text "null" through toString(), never an empty string. An empty input
     * gives an empty list.
     */
    fun transformGroupChatAPIModelToItem(notices: ArrayList<GroupList>): List<GroupChatListItem> {
        return notices.map {
            GroupChatListItem(
                groupId = it.GroupID.toString(),
                groupTitle = it.GroupName.toString(),
                groupIcon = it.GroupIcon.toString()
            )
        }
    }

    fun transformChatLogAPIModelToItem(notices: ArrayList<ChatList>): List<ChatLogListItem> {

        return notices.map {
            // Null chat fields also become "null". floatMsgId is filled from the sender's userId.
            ChatLogListItem(
                floatMsgId = it.userId.toString(),
                groupId = it.groupID.toString(),
                userName = it.userName.toString(),
                message = it.message.toString(),
                entryDate = it.entryDate.toString(),
                userImg = it.userPhotoURL.toString()
            )
        }
    }
}
