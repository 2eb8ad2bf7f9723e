/*
 * Gson-mapped user record from the change-password reply. Every field is a nullable String that
 * defaults to null, so a key missing from the JSON leaves that field null. Each SerializedName
 * must match the server's key spelling exactly, including loginInStaus.
 */
package com.prineren.essms.modules.changePassword

import com.google.gson.annotations.SerializedName

data class UserList(
    @SerializedName("AuthenticationID") var AuthenticationID: String? = null,
    @SerializedName("loginInStaus") var loginInStaus: String? = null,
    @SerializedName("UserName") var UserName: String? = null,
    @SerializedName("UserID") var UserID: String? = null,
    @SerializedName("UserType") var UserType: String? = null,
    @SerializedName("ImageID") var ImageID: String? = null,
    @SerializedName("ImageFileName") var ImageFileName: String? = null,
    @SerializedName("SchoolID") var SchoolID: String? = null,
    @SerializedName("msgOut") var msgOut: String? = null
)
