package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentStatus

/**
 * The status dialog's input: a submission's status, its record detail id and its row.
 */
class AcademicContentStatusExtra(val status: AcademicContentStatus, val recordId: String, val index: Int)
