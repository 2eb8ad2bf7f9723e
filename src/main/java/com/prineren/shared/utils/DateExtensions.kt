package com.prineren.shared.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date text re-written from one pattern into another; null when it doesn't match fromFormat.
 */
fun Date.formatDate(date: String, fromFormat: String, toFormat: String): String? =
    runCatching { SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date) }.getOrNull()
        ?.let { SimpleDateFormat(toFormat, Locale.ENGLISH).format(it) }
