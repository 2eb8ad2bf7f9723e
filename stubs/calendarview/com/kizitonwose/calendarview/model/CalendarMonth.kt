// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

/** One page: week rows of seven days of yearMonth (all of it, or one week in a week pager). */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
