/*
 * Supplies the day-of-week column headers of a calendar picker, one cell per day, ordered from the
 * calendar's first day of the week. positionToDayOfWeek maps a column to a Calendar day-of-week
 * value. getView sets that value on the shared Calendar and reads a short or narrow name for the
 * text and a long name for the content description.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {

    public static final int CALENDAR_DAY_STYLE;
    public final Calendar calendar = CalendarProvider.getCalendar();
    /**
     * Field 7 is Calendar.DAY_OF_WEEK; its maximum sets the column count.
     */
    public final int daysInWeek = this.calendar.getMaximum(7);
    public final int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

    static {
        // 4 is Calendar.NARROW_FORMAT and 1 is Calendar.SHORT, so API 26 and up show narrow names
        // and older versions show short ones.
        CALENDAR_DAY_STYLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 4 : 1;
    }

    // Maps a column position to a Calendar day-of-week, starting at the locale's first day.
    public final int positionToDayOfWeek(int i) {
        int i2 = this.firstDayOfWeek + i;
        int i3 = this.daysInWeek;
        // Wraps past the last day: with firstDayOfWeek 2 (Monday) and 7 days, position 6 gives 8,
        // which becomes 1 (Sunday).
        return i2 > i3 ? i2 - i3 : i2;
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public Integer getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        return Integer.valueOf(positionToDayOfWeek(i));
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResourceIds.mtrl_calendar_day_of_week, viewGroup, false);
        }
        // Sets the shared calendar's day before each name lookup, replacing the value left from
        // the previously bound cell.
        this.calendar.set(7, positionToDayOfWeek(i));
        Locale locale = textView.getResources().getConfiguration().locale;
        textView.setText(this.calendar.getDisplayName(7, CALENDAR_DAY_STYLE, locale));
        // Style 2 is Calendar.LONG in the default locale, filled into the header string resource
        // for screen readers.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(StringResourceIds3.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
