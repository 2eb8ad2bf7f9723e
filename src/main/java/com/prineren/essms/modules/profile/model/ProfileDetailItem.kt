package com.prineren.essms.modules.profile.model

/**
 * One row of a profile group: its title and the detail shown beside it.
 */
data class ProfileDetailItem(val title: String, val detail: String)
