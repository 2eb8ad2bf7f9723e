package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentMode

/**
 * The extra of a screen that is not in this project.
 */
class TeacherAcademicContentStudentDetailExtra(val recordId: String, val mode: AcademicContentMode)
