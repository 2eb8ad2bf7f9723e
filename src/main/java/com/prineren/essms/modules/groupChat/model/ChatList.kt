/*
 * Gson model of one group chat message: group and message ids, the sender's id, type, name and
 * photo URL, the message text, an attachment file name and the entry date, all kept as strings.
 */
package com.prineren.essms.modules.groupChat.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null; AttachmentFileName is read from the "Attachment_FileName" key.
 */
data class ChatList(

    @field:SerializedName("GroupID")
     var GroupID: String? = null,

    @field:SerializedName("MessageID")
     var MessageID: String? = null,

    @field:SerializedName("UserId")
     var UserId: String? = null,

    @field:SerializedName("UserType")
     var UserType: String? = null,

    @field:SerializedName("UserName")
     var UserName: String? = null,

    @field:SerializedName("UserPhotoURL")
     var UserPhotoURL: String? = null,

    @field:SerializedName("Message")
     var Message: String? = null,

    @field:SerializedName("Attachment_FileName")
     var AttachmentFileName: String? = null,

    @field:SerializedName("EntryDate")
     var EntryDate: String? = null
)
