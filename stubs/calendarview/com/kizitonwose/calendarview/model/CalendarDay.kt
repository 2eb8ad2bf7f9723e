// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

/** One cell of a page. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
