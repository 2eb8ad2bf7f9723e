/*
 * Header values for a diary detail screen; fileUrl and fileName are the only ones that may be
 * null.
 */
package com.prineren.essms.modules.diary.model

class DiaryDetailHeaderViewItem(
    val studentName: String,
    val enteredBy: String,
    val subject: String,
    val imageUrl: String,
    val fileUrl: String?,
    val fileName: String?,
    val fileUserName: String
)
