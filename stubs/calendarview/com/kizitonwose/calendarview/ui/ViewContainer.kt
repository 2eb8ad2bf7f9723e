// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds the view of one day cell. */
open class ViewContainer(val view: View)
