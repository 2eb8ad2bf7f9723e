package com.prineren.essms.common.views.detailWebView

/**
 * HTML text shown in a web view.
 */
class DetailWebViewItem(val html: String)
