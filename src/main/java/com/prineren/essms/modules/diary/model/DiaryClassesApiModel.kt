/*
 * Gson fills this from a JSON response, turning its ClassList array into a list of class ID and
 * name pairs.
 */
package com.prineren.essms.modules.diary.model

import com.google.gson.annotations.SerializedName

class DiaryClassesApiModel(
    @SerializedName("ClassList")
    val classes: List<Classes>
) {
    data class Classes(
        @SerializedName("ClassID")
        val classId: String,
        @SerializedName("ClassName")
        val className: String
    )
}
