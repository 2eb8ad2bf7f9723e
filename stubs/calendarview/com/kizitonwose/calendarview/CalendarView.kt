// Stand-in written for this project from its caller (calendar/CalendarView.kt): a plain
// RecyclerView month/week calendar. It is not the real calendar library.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * A horizontal pager of months (or of weeks when maxRowCount is 1). Each day cell is a TextView
 * handed to dayBinder; monthScrollListener hears of each page that comes into view.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    /** Week rows per page, read by setup: 6 holds any month, 1 makes a week pager. */
    var maxRowCount = 6

    private var pages = listOf<CalendarMonth>()
    private var shown = NO_POSITION

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    show((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        pages = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { it <= endMonth }
            .flatMap { month -> weeks(month, firstDayOfWeek).chunked(maxRowCount).map { CalendarMonth(month, it) } }
            .toList()
        shown = NO_POSITION
        adapter = PageAdapter()
    }

    fun scrollToMonth(month: YearMonth) = scrollToPage(pages.indexOfFirst { it.yearMonth == month }, false)

    fun smoothScrollToMonth(month: YearMonth) = scrollToPage(pages.indexOfFirst { it.yearMonth == month }, true)

    fun scrollToDate(date: LocalDate) = scrollToPage(pages.indexOfFirst { page ->
        page.weekDays.flatten().any { it.date == date && it.owner == DayOwner.THIS_MONTH }
    }, false)

    /** The page last scrolled to (null before setup). */
    fun findFirstVisibleMonth(): CalendarMonth? = pages.getOrNull(shown)

    @SuppressLint("NotifyDataSetChanged")
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyDateChanged(date: LocalDate) = pages.forEachIndexed { index, page ->
        if (page.weekDays.flatten().any { it.date == date }) adapter?.notifyItemChanged(index)
    }

    /** A month's week rows from the week of its first day; days of other months fill the rows. */
    private fun weeks(month: YearMonth, firstDayOfWeek: DayOfWeek): List<List<CalendarDay>> {
        val first = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        return generateSequence(first) { it.plusWeeks(1) }.takeWhile { !it.isAfter(month.atEndOfMonth()) }
            .map { start ->
                (0L until 7L).map { start.plusDays(it) }.map {
                    CalendarDay(it, when {
                        it.yearMonth < month -> DayOwner.PREVIOUS_MONTH
                        it.yearMonth > month -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    })
                }
            }.toList()
    }

    /** A page outside the months given to setup is not there: nothing happens. */
    private fun scrollToPage(index: Int, smooth: Boolean) {
        if (index < 0) return
        if (smooth) smoothScrollToPosition(index) else scrollToPosition(index)
        show(index)
    }

    private fun show(index: Int) {
        if (index == NO_POSITION || index == shown) return
        shown = index
        monthScrollListener?.invoke(pages[index])
    }

    private inner class PageAdapter : Adapter<PageHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(pages[position])
    }

    /** Rows of seven day cells, made on demand; rows a page doesn't need are hidden. */
    private inner class PageHolder(private val page: LinearLayout) : ViewHolder(page) {
        private val containers = mutableListOf<ViewContainer>()

        fun bind(month: CalendarMonth) {
            @Suppress("UNCHECKED_CAST")
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val height = (40 * resources.displayMetrics.density).toInt()
            while (page.childCount < month.weekDays.size) {
                page.addView(LinearLayout(context).apply {
                    repeat(7) {
                        val container = binder.create(TextView(context).apply {
                            gravity = Gravity.CENTER
                            layoutParams = LinearLayout.LayoutParams(0, height, 1f)
                        })
                        containers.add(container)
                        addView(container.view)
                    }
                })
            }
            for (row in 0 until page.childCount) {
                page.getChildAt(row).visibility = if (row < month.weekDays.size) VISIBLE else GONE
            }
            month.weekDays.flatten().forEachIndexed { index, day -> binder.bind(containers[index], day) }
        }
    }
}
