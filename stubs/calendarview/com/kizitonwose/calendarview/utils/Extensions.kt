// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
