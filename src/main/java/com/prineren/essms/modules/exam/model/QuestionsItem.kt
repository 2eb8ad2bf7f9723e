/*
 * Carries one question's ids and maximum mark; newMark starts null and is its only mutable field.
 */
package com.prineren.essms.modules.exam.model

import java.io.Serializable

data class QuestionsItem (

    val questionNumber: String,
    val maximumMark: Double,
    val attemptId: String,
    val recordId: String,
    val questionId: String,
    var newMark: String? = null
) : Serializable
