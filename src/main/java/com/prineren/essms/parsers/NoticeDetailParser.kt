package com.prineren.essms.parsers

import com.prineren.essms.navigation.NoticeDetailExtra
import org.json.JSONObject

object NoticeDetailParser {
    /**
     * params is a notification's JSON payload; the notice is the one under "CircularID".
     */
    fun generateNoticeDetailExtra(params: String) = NoticeDetailExtra(JSONObject(params).getString("CircularID"))
}
