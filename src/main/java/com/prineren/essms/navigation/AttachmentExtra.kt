/*
 * Bundles what an attachment view needs: a file name and URL, plus defaulted display and download
 * options.
 */
package com.prineren.essms.navigation

import com.prineren.essms.R

data class AttachmentExtra(
    val fileName: String,
    val fileURL: String,
    var themeColor : Int = R.color.toolbar_color,
    var shouldParseUrl : Boolean = true,
    val isDownloadable : Boolean = true,
    val resourceType : String? = null,
    val name : String? = null
)
