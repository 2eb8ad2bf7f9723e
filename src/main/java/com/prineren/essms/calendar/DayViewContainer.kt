package com.prineren.essms.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * A day cell of CalendarView; the calendar hands each day a TextView.
 */
class DayViewContainer(view: View) : ViewContainer(view) {
    val textView = view as TextView
}
