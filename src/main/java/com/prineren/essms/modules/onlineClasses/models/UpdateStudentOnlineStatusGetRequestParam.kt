package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.BaseParams

/**
 * Marks the student in for the class of recordId.
 */
class UpdateStudentOnlineStatusGetRequestParam(val recordId: String) : BaseParams()
