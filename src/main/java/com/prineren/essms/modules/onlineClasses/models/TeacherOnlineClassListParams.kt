package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.BaseParams

/**
 * A subject's online classes, narrowed by the filters ("-1" and "01/01/1900" mean no filter).
 */
class TeacherOnlineClassListParams(
    val subjectId: String,
    var sessionId: String,
    var streamId: String,
    var classId: String,
    var sectionId: String,
    var groupId: String,
    var creationFromDate: String,
    var creationToDate: String,
    var classFromDate: String,
    var classToDate: String
) : BaseParams()
