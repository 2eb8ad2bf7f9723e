// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview.model

/** Whose day a cell shows: the page's month, or the month before or after it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
