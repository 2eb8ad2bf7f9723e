package com.prineren.essms.modules.login.model

/**
 * A branch of the school: its name and its code ("" for the prompt row).
 */
data class DomainItem(val name: String, val code: String)
