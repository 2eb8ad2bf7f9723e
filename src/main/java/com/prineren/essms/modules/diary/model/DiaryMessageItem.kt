/*
 * One message in a diary thread with its sender, text, date, attached file and sender image.
 */
package com.prineren.essms.modules.diary.model

class DiaryMessageItem(
    val enteredBy: String,
    val message: String,
    val sentDate: String,
    val fileUrl: String,
    val fileName: String,
    val userImage: String
)
