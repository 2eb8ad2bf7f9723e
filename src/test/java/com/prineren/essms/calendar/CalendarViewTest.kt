/*
 * Drives the calendar widget inside a Robolectric activity through a stub contract that records
 * every selected date and keeps the text cell bound for each day of the shown month. Each test
 * gets a fresh view from open(), which sets it as content, calls init with the contract and
 * optional appearance settings, then measures and lays it out so the day cells are bound before
 * anything reads them. The tests check paging by arrows and by horizontal scroll, single selection
 * and its background, taps on a neighbouring month's day, and the one-week mode with custom
 * colours.
 */
package com.prineren.essms.calendar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.prineren.essms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {
    /**
     * Dates passed to onDateSelected, in arrival order. A repeated entry would mean a second tap
     * on the same day reached the listener again.
     */
    private val selected = mutableListOf<LocalDate>()
    /** The cell of each day of the shown month, as last bound. */
    private val cells = mutableMapOf<LocalDate, TextView>()
    private val listener = object : CalendarView.CalendarViewContract {
        override fun onDateSelected(date: LocalDate) {
            selected.add(date)
        }

        // Both return true, so the arrow buttons and the today background that the tests read are
        // requested.
        override fun showArrowButtons() = true
        override fun showTodayDate() = true
        override fun bindCalendar(day: CalendarDay, dayTextView: TextView) {
            // Only days owned by the shown month are recorded, so getValue finds cells only for
            // that month's dates. A later bind of the same date replaces its entry with the newer
            // cell.
            if (day.owner == DayOwner.THIS_MONTH) cells[day.date] = dayTextView
        }
    }

    /**
     * The closing layout pass is what makes the day list bind its cells and fill the map; without
     * it cells would still be empty when a test reads it.
     */
    private fun open(settings: CalendarView.CalendarAppearanceSettings? = null): CalendarView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return CalendarView(activity).also {
            activity.setContentView(it)
            it.init(listener, settings)
            layout(it)
        }
    }

    private fun layout(view: View) {
        // The width is exactly 700 px. A height spec of 0 means UNSPECIFIED, so the view picks its
        // own height, which layout then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, 700, view.measuredHeight)
    }

    private fun title(calendar: CalendarView) = calendar.findViewById<TextView>(R.id.current_month_textView).text.toString()

    /**
     * Formats the full month name and four-digit year, the text the header is compared against.
     */
    private fun title(month: YearMonth) = DateTimeFormatter.ofPattern("MMMM yyyy").format(month)

    /**
     * getDrawable returns a new Drawable on each call, so comparing instances would fail.
     * Drawables from the same resource share one constant state, which is compared instead.
     */
    private fun background(cell: TextView) = cell.background.constantState

    @Test
    fun arrowsAndScrollsMoveAMonthAndTheTitleFollows() {
        val calendar = open()
        val month = YearMonth.now()
        assertEquals(title(month), title(calendar))
        calendar.findViewById<View>(R.id.month_forward_btn).performClick()
        assertEquals(title(month.plusMonths(1)), title(calendar))
        calendar.findViewById<View>(R.id.month_backward_btn).performClick()
        calendar.findViewById<View>(R.id.month_backward_btn).performClick()
        assertEquals(title(month.minusMonths(1)), title(calendar))
        // Idling first lets work posted by the clicks run out before the scroll starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // One full page width forward from the previous month lands back on the current month. The
        // idle that follows lets the scroll settle and the header update.
        calendar.calendarView.smoothScrollBy(calendar.calendarView.width, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(title(month), title(calendar))
    }

    @Test
    fun aTapOnADayOfTheShownMonthSelectsItOnce() {
        val calendar = open()
        val today = LocalDate.now()
        // Every month has a 15th. When today is the 15th the 16th is used instead, so the selected
        // day never coincides with today and both backgrounds can be checked apart.
        val day = today.withDayOfMonth(if (today.dayOfMonth == 15) 16 else 15)
        cells.getValue(day).performClick()
        cells.getValue(day).performClick()
        assertEquals(listOf(day), selected)
        // A fresh layout pass rebinds the cells, so the map holds cells that show the backgrounds
        // after selection.
        layout(calendar)
        val context = calendar.context
        assertEquals(ContextCompat.getDrawable(context, R.drawable.selected_date_accent_bg)!!.constantState, background(cells.getValue(day)))
        assertEquals(ContextCompat.getDrawable(context, R.drawable.today_date_white_bg)!!.constantState, background(cells.getValue(today)))
        // A day of the month before, as a page shows it in its first row, ignores taps.
        val container = DayViewContainer(TextView(context))
        // The binder is cast to its container type so a previous-month day can be bound into a
        // detached container. The click below must leave selected unchanged.
        @Suppress("UNCHECKED_CAST")
        (calendar.calendarView.dayBinder as DayBinder<DayViewContainer>)
            .bind(container, CalendarDay(day.minusMonths(1), DayOwner.PREVIOUS_MONTH))
        container.textView.performClick()
        assertEquals(listOf(day), selected)
    }

    @Test
    fun theWeekViewPagesAWeekAtATimeInTheGivenColours() {
        // Six colour resources, then weekView. Only the second colour is checked, as the header
        // text colour.
        val settings = CalendarView.CalendarAppearanceSettings(
            R.color.white, R.color.colorPrimary, R.color.customGrayColor, R.color.primaryTextColor,
            R.color.customGrayColor, R.color.colorAccent, weekView = true
        )
        val calendar = open(settings)
        // In week mode a page holds a single week, so the first visible page has one row of days,
        // and that row contains today.
        val week = calendar.calendarView.findFirstVisibleMonth()!!.weekDays
        assertEquals(1, week.size)
        assertTrue(week[0].any { it.date == LocalDate.now() })
        // Compared with contains, so text around the month name still passes.
        assertTrue(title(calendar).contains(DateTimeFormatter.ofPattern("MMMM").format(LocalDate.now())))
        val header = calendar.findViewById<TextView>(R.id.current_month_textView)
        assertEquals(ContextCompat.getColor(calendar.context, R.color.colorPrimary), header.currentTextColor)
    }
}
