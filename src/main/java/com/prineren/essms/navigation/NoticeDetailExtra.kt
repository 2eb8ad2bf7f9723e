package com.prineren.essms.navigation

/**
 * The extra of the notice detail screen, which is not in this project, and of the group chat log,
 * whose screen takes the id under extraKey.
 */
class NoticeDetailExtra(val id: String) {
    companion object {
        const val extraKey = "notice_detail_extra"
    }
}
