/*
 * Maps the categories reply: a Category list whose entries pair a CategoryID with its
 * CategoryName.
 */
package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

data class TaskCategoryApiModel(
    @SerializedName("Category") val category: List<Category> = listOf()
) {
    data class Category(
        @SerializedName("CategoryID") val id: Int,
        @SerializedName("CategoryName") val name: String
    )
}
