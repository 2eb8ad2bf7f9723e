/*
 * Checks that an ISO local date-time is reformatted both by the fixed date form and by a caller's
 * pattern. Unparseable input gives an empty string from the pattern form but a parse exception
 * from the fixed form.
 */
package com.prineren.essms.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.format.DateTimeParseException

class CalendarUtilsTest {
    @Test
    fun datesAreReformattedAndAParseFailureGivesNoDate() {
        assertEquals("2021-03-05", CalendarUtils.getFormattedDate("2021-03-05T09:30:00"))
        assertEquals("05 Mar 2021", CalendarUtils.dateFormatter("2021-03-05T09:30:00", "dd MMM yyyy"))
        assertEquals("", CalendarUtils.dateFormatter("05/03/2021", "dd MMM yyyy"))
        // A slash-separated date is not ISO, so the fixed form throws. If it returned instead, the
        // AssertionError fails the test, and the catch does not swallow that error.
        try {
            CalendarUtils.getFormattedDate("05/03/2021")
            throw AssertionError("parsed")
        } catch (expected: DateTimeParseException) {
        }
    }
}
