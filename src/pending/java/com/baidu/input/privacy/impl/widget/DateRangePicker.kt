/*
 * Offers three date-range rows, with at most one marked selected. selectedView remembers the
 * current row, so each change first clears the old row's isSelected and then sets the new one.
 * Clicks and setInitDateRange both follow this pattern. Selection only changes view state here: no
 * listener is told, and nothing reads the choice back out.
 */
package com.baidu.input.privacy.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.baidu.LayoutIds
import com.baidu.ViewIdResources

class DateRangePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentView: View = LayoutInflater.from(context).inflate(LayoutIds.bottom_sheet_date_range_picker, this)
    private val last7DaysLayout: View = contentView.findViewById(ViewIdResources.last_7_days_layout)
    private val last30DaysLayout: View = contentView.findViewById(ViewIdResources.last_30_days_layout)
    private val last6MonthsLayout: View = contentView.findViewById(ViewIdResources.last_6_months_layout)

    /**
     * Null until the first click or setInitDateRange call, meaning no row is selected yet.
     */
    private var selectedView: View? = null

    init {
        // Listeners are bound once at construction, after the row fields above are initialized.
        bindClickListeners()
    }

    fun setInitDateRange(range: DateRange) {
        setDateRangeSelected(range)
    }

    private fun bindClickListeners() {
        last7DaysLayout.setOnClickListener {
            // Clearing the previous row first keeps the single-selection rule; tapping the row
            // that is already selected clears and sets it again, so it stays selected.
            selectedView?.isSelected = false
            selectedView = it
            selectedView?.isSelected = true
        }

        last30DaysLayout.setOnClickListener {
            selectedView?.isSelected = false
            selectedView = it
            selectedView?.isSelected = true
        }

        last6MonthsLayout.setOnClickListener {
            selectedView?.isSelected = false
            selectedView = it
            selectedView?.isSelected = true
        }
    }

    private fun setDateRangeSelected(range: DateRange) {
        // The when is exhaustive over DateRange, so each range maps to exactly one row.
        val target: View = when (range) {
            DateRange.Last7Days -> last7DaysLayout
            DateRange.Last30Days -> last30DaysLayout
            DateRange.Last6Months -> last6MonthsLayout
        }
        // Same clear-then-set order as the click handlers, so an initial range replaces any
        // earlier choice.
        selectedView?.isSelected = false
        selectedView = target
        selectedView?.isSelected = true
    }
}
