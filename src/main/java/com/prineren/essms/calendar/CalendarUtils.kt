/*
 * Converts date-time text from one format to another. getFormattedDate parses with a threeten
 * formatter and re-formats by pattern, so with the defaults "2021-03-05T10:15:30" becomes
 * "2021-03-05". dateFormatter uses the java.text classes.
 */
package com.prineren.essms.calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object CalendarUtils {
    fun getFormattedDate(
        date: String,
        dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME,
        format: String = "yyyy-MM-dd"
    ): String {
        val ldt = LocalDateTime.parse(date, dateTimeFormatter)
        return ldt.format(DateTimeFormatter.ofPattern(format))
    }


    fun dateFormatter(date: String, dateFormat: String): String {
        // The input must start with this second-precision form. DateFormat.parse(String) reads
        // from the beginning of the text and ignores anything after the match.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        try {
            val date1 = inputFormat.parse(date)
            val outputFormatter =
                SimpleDateFormat(dateFormat, Locale.ENGLISH)
            return date1?.let { outputFormatter.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            // On failure no date comes back, as for a date that parses to nothing.
            return ""
        }

    }
}
