/*
 * Gson target for the change-password reply, holding its parsed UserList entries.
 */
package com.prineren.essms.modules.changePassword

import com.google.gson.annotations.SerializedName

class ChangePasswordApiModel {
    @SerializedName("UserList")
    var UserList=ArrayList<UserList>()

}
