/*
 * Grid adapter for one month of a date picker: positions before q() are blank cells, followed by e
 * day cells, each styled from the date selector and the constraints. getView must run before
 * markDay or updateSelected, since only getView creates the decorator that styleDay reads.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

import java.util.Collection;

public class CalendarAdapter extends BaseAdapter {
    /**
     * Holds the UTC calendar's maximum for field 4, Calendar.WEEK_OF_MONTH.
     */
    public static final int MAX_DAYS_IN_WEEK = CalendarProvider.getUtcCalendar().getMaximum(4);
    public final CalendarConstraints constraints;
    public DayStyles decorator;
    public final DateSelector<?> dateSelector;
    public final Month month;
    /**
     * Snapshot of dateSelector.n() from the last update, kept so updateSelected can restyle days
     * that have since left the selection.
     */
    public Collection<Long> selectedDays;

    public CalendarAdapter(Month month2, DateSelector<?> dateSelector2, CalendarConstraints calendarConstraints) {
        this.month = month2;
        this.dateSelector = dateSelector2;
        this.constraints = calendarConstraints;
        this.selectedDays = dateSelector2.n();
    }

    public final void ensureDecorator(Context context) {
        if (this.decorator == null) {
            this.decorator = new DayStyles(context);
        }
    }

    public final boolean isSelected(long j) {
        for (Long l : this.dateSelector.n()) {
            // Both values go through CalendarProvider.toDayStart, so two timestamps match whenever
            // that normalization maps them to the same value.
            if (CalendarProvider.toDayStart(j) == CalendarProvider.toDayStart(l.longValue())) {
                return true;
            }
        }
        return false;
    }

    public final void markDay(MaterialCalendarGridView materialCalendarGridView, long j) {
        if (Month.d(j).equals(this.month)) {
            int c = this.month.c(j);
            // Grid children hold only visible cells, so the child index is the day's position
            // minus the first visible position; a day that is off screen gives a null child.
            styleDay((TextView) materialCalendarGridView.getChildAt(materialCalendarGridView.getAdapter().getPositionForDay(c) - materialCalendarGridView.getFirstVisiblePosition()), j);
        }
    }

    public final void styleDay(TextView textView, long j) {
        DayItemStyle dayItemStyle;
        if (textView == null) {
            // A null view, e.g. a day scrolled off screen, is skipped.
            return;
        }
        // Days accepted by constraints.a().a(j) are enabled and styled as selected, then today,
        // then normal, in that priority; others are disabled with the disabled style. Today
        // matches only when j equals today's time in milliseconds exactly.
        if (this.constraints.a().a(j)) {
            textView.setEnabled(true);
            if (isSelected(j)) {
                dayItemStyle = this.decorator.selectedDay;
            } else if (CalendarProvider.getTodayCalendar().getTimeInMillis() == j) {
                dayItemStyle = this.decorator.today;
            } else {
                dayItemStyle = this.decorator.normalDay;
            }
        } else {
            textView.setEnabled(false);
            dayItemStyle = this.decorator.disabledDay;
        }
        dayItemStyle.applyToView(textView);
    }

    public int getDayFromPosition(int i) {
        // Maps a position to a day number; e.g. with q() = 3, position 3 is day 1 and position 9
        // is day 7.
        return (i - this.month.q()) + 1;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.month.e + getFirstDayPosition();
    }

    public int getFirstDayPosition() {
        return this.month.q();
    }

    @Override // android.widget.Adapter
    public Long getItem(int i) {
        // Blank positions outside the day range return null, which getView uses to skip styling.
        if (i < this.month.q() || i > getLastDayPosition()) {
            return null;
        }
        return Long.valueOf(this.month.c(getDayFromPosition(i)));
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Every d consecutive positions share one id; e.g. with d = 7, positions 0 to 6 get 0 and
        // 7 to 13 get 1.
        return (long) (i / this.month.d);
    }

    public int getLastDayPosition() {
        return (this.month.q() + this.month.e) - 1;
    }

    public int getPositionForDay(int i) {
        return getFirstDayPosition() + (i - 1);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public boolean isEndOfRow(int i) {
        return (i + 1) % this.month.d == 0;
    }

    public boolean isInMonth(int i) {
        return i >= getFirstDayPosition() && i <= getLastDayPosition();
    }

    public boolean isStartOfRow(int i) {
        return i % this.month.d == 0;
    }

    @Override // android.widget.Adapter
    public TextView getView(int i, View view, ViewGroup viewGroup) {
        String str;
        Context context = viewGroup.getContext();
        ensureDecorator(context);
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(CalendarLayouts.mtrl_calendar_day, viewGroup, false);
        }
        int firstDayPosition = i - getFirstDayPosition();
        // Positions outside the day range are hidden with GONE (8) and disabled; in-range ones are
        // made VISIBLE (0) below.
        if (firstDayPosition < 0 || firstDayPosition >= this.month.e) {
            textView.setVisibility(8);
            textView.setEnabled(false);
        } else {
            int i2 = firstDayPosition + 1;
            textView.setTag(this.month);
            textView.setText(String.format(textView.getResources().getConfiguration().locale, "%d", Integer.valueOf(i2)));
            long c = this.month.c(i2);
            // The content description uses the short-date formatter when month.c equals that of
            // Month.s(), and the date-with-time formatter otherwise.
            if (this.month.c == Month.s().c) {
                str = SmartDateFormatter.formatShortDateDefault(c);
            } else {
                str = SmartDateFormatter.formatDateWithTimeDefault(c);
            }
            textView.setContentDescription(str);
            textView.setVisibility(0);
            textView.setEnabled(true);
        }
        Long item = getItem(i);
        if (item == null) {
            return textView;
        }
        styleDay(textView, item.longValue());
        return textView;
    }

    public void updateSelected(MaterialCalendarGridView materialCalendarGridView) {
        // Previously selected days are restyled first so days no longer selected lose their
        // highlight, then current ones are marked and the snapshot is refreshed.
        for (Long l : this.selectedDays) {
            markDay(materialCalendarGridView, l.longValue());
        }
        DateSelector<?> dateSelector2 = this.dateSelector;
        if (dateSelector2 != null) {
            for (Long l : dateSelector2.n()) {
                markDay(materialCalendarGridView, l.longValue());
            }
            this.selectedDays = this.dateSelector.n();
        }
    }
}
