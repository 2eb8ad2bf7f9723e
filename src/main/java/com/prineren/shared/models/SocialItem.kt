package com.prineren.shared.models

/**
 * A dashboard entry: its label, an icon resource id and the DashboardItems value it carries.
 */
data class SocialItem(val name: String, val icon: Int, val uri: DashboardItems)
