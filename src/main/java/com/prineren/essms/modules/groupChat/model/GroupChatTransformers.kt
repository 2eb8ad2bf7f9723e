package com.prineren.essms.modules.groupChat.model

// Transforms group chat API models into list items
object GroupChatTransformers {
    /**
     * Null fields become the text "null" through toString(), never an empty string. An empty input
     * gives an empty list.
     */
    fun transformGroupChatAPIModelToItem(groups: ArrayList<GroupList>): List<GroupChatListItem> {
        return groups.map {
            GroupChatListItem(
                groupId = it.GroupID.toString(),
                groupTitle = it.GroupName.toString(),
                groupIcon = it.GroupIcon.toString()
            )
        }
    }

    fun transformChatLogAPIModelToItem(chats: ArrayList<ChatList>): List<ChatLogListItem> {

        return chats.map {
            // Null chat fields also become "null". studentId is filled from the sender's UserId.
            ChatLogListItem(
                studentId = it.UserId.toString(),
                groupId = it.GroupID.toString(),
                username = it.UserName.toString(),
                Message = it.Message.toString(),
                EntryDate = it.EntryDate.toString(),
                UserPhotoURL = it.UserPhotoURL.toString()
            )
        }
    }
}
