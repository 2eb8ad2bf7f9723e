package com.prineren.essms.navigation

/**
 * The extra of a screen that is not in this project: the attempt to take.
 */
class ExamExtra(val attemptId: String)
