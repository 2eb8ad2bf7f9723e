/*
 * Wraps a library calendar widget in a LinearLayout that inflates its own header (month title and
 * back/forward arrows) and a weekday legend row, and tracks the selection of a single date. init
 * must run before anything else: it fills the lateinit calendarView, applies optional colors, and
 * wires the scroll listener that rewrites the header title. It also wires the arrow buttons, sets
 * the month range and installs the day binder. The selected date lives in selectedDate; a tap goes
 * through selectDate, which asks the widget to rebind the affected days so bind repaints them. The
 * caller's CalendarViewContract decides whether the arrows and today's highlight show, hears each
 * selection, and gets the last word on every day cell.
 */
package com.prineren.essms.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import com.prineren.essms.R
import com.prineren.shared.utils.makeGone
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class CalendarView : LinearLayout {

    /**
     * The one selected day, null until the first tap; bind compares each cell's date against it.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Inflated with this as root, so the layout's children belong to this view and every
     * findViewById below searches them.
     */
    internal val view = inflate(context, R.layout.calendar_view, this)

    /**
     * Month name only, in the default locale; the scroll listener appends the year.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var calendarView: com.kizitonwose.calendarview.CalendarView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Host hooks. With a null listener the arrows stay visible, today gets no highlight and
     * selections go unreported.
     */
    interface CalendarViewContract {
        fun onDateSelected(date: LocalDate)
        fun showArrowButtons(): Boolean
        fun showTodayDate(): Boolean
        fun bindCalendar(day: CalendarDay, dayTextView: TextView)
    }

    /**
     * The color fields go through resources.getColor, so they are color resource ids, not ARGB
     * values. weekView switches to a one-row strip with a week-spanning title.
     */
    class CalendarAppearanceSettings(
        val bgColor: Int,
        val yearMonthColor: Int,
        val weekColor: Int,
        val daysColor: Int,
        val weekDaysColor: Int,
        val tintColor: Int,
        val weekView: Boolean
    )

    fun init(listener: CalendarViewContract?, calendarSettings: CalendarAppearanceSettings? = null) {
        calendarView = view.findViewById(R.id.calender_View)

        calendarSettings?.let {
            view.findViewById<LinearLayout>(R.id.calendar_main_ll)
                .setBackgroundColor(context.resources.getColor(it.bgColor))

            view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView)
                .setTextColor(context.resources.getColor(it.yearMonthColor))

            changeWeekColors(it.weekColor)
        }

        /**
         * Only an explicit false hides the arrows; true or a null listener leaves them.
         */
        if (listener?.showArrowButtons() == false) {
            view.findViewById<View>(R.id.calender_header).findViewById<ImageButton>(R.id.month_backward_btn)
                .makeGone()
            view.findViewById<View>(R.id.calender_header).findViewById<ImageButton>(R.id.month_forward_btn)
                .makeGone()
        }

        /**
         * In week view the title spans the shown dates. The week Jan 29–Feb 4 2023 gives "January
         * - February 2023", and Dec 31 2023–Jan 6 2024 gives "December - January (2023-2024)". In
         * month view it reads like "March 2024".
         */
        calendarView.monthScrollListener = {
            if (calendarSettings?.weekView == true) {
                // The first day of the first row and the last day of the last row, including days
                // that belong to neighbouring months.
                val firstDate = it.weekDays.first().first().date
                val lastDate = it.weekDays.last().last().date
                if (firstDate.yearMonth == lastDate.yearMonth) {
                    val currentMonth = monthTitleFormatter.format(firstDate) + " " + firstDate.yearMonth.year
                    view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView).text =
                        currentMonth
                } else {
                    var currentMonth = monthTitleFormatter.format(firstDate) + " - " +
                            monthTitleFormatter.format(lastDate) + " " + firstDate.yearMonth.year

                    view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView).text =
                        currentMonth

                    if (firstDate.year == lastDate.year) {
                        view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView).text =
                            currentMonth

                    } else {
                        currentMonth =
                            monthTitleFormatter.format(firstDate) + " - " +
                                    monthTitleFormatter.format(lastDate) + " (" + firstDate.yearMonth.year + "-" + lastDate.yearMonth.year + ")"

                        view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView).text =
                            currentMonth

                    }

                }
            } else {
                val currentMonth =
                    monthTitleFormatter.format(it.yearMonth) + " " + it.yearMonth.year
                view.findViewById<View>(R.id.calender_header).findViewById<TextView>(R.id.current_month_textView).text =
                    currentMonth
                // Rebinds every visible day cell after the title changes.
                calendarView.notifyCalendarChanged()
            }
        }

        view.findViewById<View>(R.id.calender_header).findViewById<ImageButton>(R.id.month_backward_btn)
            .setOnClickListener {
                // Steps from the first visible month, so when two months are partly on screen the
                // move is relative to the earlier one; if none is found the tap does nothing.
                calendarView.findFirstVisibleMonth()?.let {
                    val previous = it.yearMonth.previous
                    calendarView.smoothScrollToMonth(previous)
                }

            }


        view.findViewById<View>(R.id.calender_header).findViewById<ImageButton>(R.id.month_forward_btn)
            .setOnClickListener {
                calendarView.findFirstVisibleMonth()?.let {
                    val next = it.yearMonth.next
                    calendarView.smoothScrollToMonth(next)
                }
            }

        if (calendarSettings?.weekView == true) {
            // Caps each month at one row, which is what turns the widget into a week strip.
            calendarView.maxRowCount = 1
        }


        /**
         * The range is fixed at ten months either side of now, 21 in all. In June 2024 it runs
         * from August 2023 to April 2025, and scrolling stops at those ends. Weeks start on
         * Sunday.
         */
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(10)
        val endMonth = currentMonth.plusMonths(10)
        val daysOfWeek = DayOfWeek.SUNDAY
        calendarView.setup(startMonth, endMonth, daysOfWeek)
        calendarView.scrollToMonth(currentMonth)
        calendarView.scrollToDate(LocalDate.now())

        /**
         * Installed after setup; from here on every visible day is painted by bind.
         */
        setupDayBinder(listener, calendarSettings)
    }

    private fun selectDate(date: LocalDate, listener: CalendarViewContract?) {
        // Tapping the already selected date does nothing, and the listener is not called again.
        // selectedDate is updated before the notifications, so the rebinds see the new value: the
        // old cell loses its highlight and the new one gains it.
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            oldDate?.let { calendarView.notifyDateChanged(it) }
            calendarView.notifyDateChanged(date)
            listener?.onDateSelected(date)
        }
    }

    private fun setupDayBinder(
        listener: CalendarViewContract?,
        calendarSettings: CalendarAppearanceSettings?
    ) {
        // Read once, when the binder is installed; bind compares against this value, not the
        // current clock.
        val today = LocalDate.now()
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer = DayViewContainer(view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                // Fallback colors, used only when no appearance settings were given.
                val weekDaysColor = resources.getColor(R.color.customGrayColor)
                val daysColor = resources.getColor(R.color.primaryTextColor)
                // Set on each bind because containers are reused. Only days of the shown month
                // react; neighbouring-month days ignore taps.
                textView.setOnClickListener {
                    if (day.owner == DayOwner.THIS_MONTH) {
                        selectDate(day.date, listener)
                    }
                }
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        container.textView.setTextColor(
                            calendarSettings?.let {
                                resources.getColor(
                                    it.daysColor
                                )
                            } ?: daysColor)
                    }
                    else -> {
                        container.textView.setTextColor(
                            calendarSettings?.let {
                                resources.getColor(
                                    it.weekDaysColor
                                )
                            } ?: weekDaysColor)
                        // Cleared because a recycled container may still carry a highlight from
                        // another date.
                        textView.background = null
                    }
                }

                // Selection overrides the owner colors with white text on the accent background.
                // Otherwise the background is cleared and the owner color applied again, so a
                // previously selected cell looks normal after rebinding.
                if (day.date == selectedDate) {
                    textView.setBackgroundResource(R.drawable.selected_date_accent_bg)
                    textView.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    textView.background = null
                    when (day.owner) {
                        DayOwner.THIS_MONTH -> {
                            container.textView.setTextColor(calendarSettings?.let {
                                resources.getColor(it.daysColor)
                            } ?: daysColor)
                        }
                        else -> {
                            container.textView.setTextColor(calendarSettings?.let {
                                resources.getColor(it.weekDaysColor)
                            } ?: weekDaysColor)
                        }
                    }
                }
                // Applied after the selection step, so when today is also selected, today's style
                // wins.
                if (listener?.showTodayDate() == true && day.date == today) {
                    textView.setBackgroundResource(R.drawable.today_date_white_bg)
                    textView.setTextColor(context.resources.getColor(R.color.primaryTextColor))
                }
                // The host sees the cell last, so anything it changes overrides all the styling
                // above.
                listener?.bindCalendar(day, textView)
            }
        }
    }

    /**
     * Gives all seven weekday legend labels the same color resource.
     */
    private fun changeWeekColors(color: Int) {
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText1)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText2)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText3)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText4)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText5)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText6)
            .setTextColor(context.resources.getColor(color))
        view.findViewById<View>(R.id.calendar_week_legends).findViewById<TextView>(R.id.legendText7)
            .setTextColor(context.resources.getColor(color))
    }

}
