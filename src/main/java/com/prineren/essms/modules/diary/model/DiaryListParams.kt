package com.prineren.essms.modules.diary.model

import com.prineren.core.BaseParams

/**
 * The diary grid request: the signed-in user's ids, the page and the filters ("-1", "0" and
 * "01/01/1900" mean no filter).
 */
class DiaryListParams(
    val userType: String,
    var pageno: Int,
    var sessionId: String,
    var classId: String,
    var sectionId: String,
    var fromDate: String,
    var toDate: String,
    var topicId: String,
    val streamId: String
) : BaseParams()
