package com.baidu;

import android.annotation.TargetApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Calendars for the date pickers, all in UTC so that a day never shifts with the zone. */
public final class CalendarProvider {
    private CalendarProvider() {
    }

    /** A new, cleared calendar in UTC. */
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }

    /** A new, cleared calendar in UTC, to be set to a time. */
    public static Calendar getCalendarInstance() {
        return getCalendar();
    }

    /** Today's date (in the device's zone) at midnight, as a UTC calendar. */
    public static Calendar getCurrentCalendar() {
        Calendar local = Calendar.getInstance();
        Calendar today = getCalendar();
        today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** Numeric date with the year (SHORT style, such as 2026/12/17). */
    @TargetApi(24)
    public static android.icu.text.DateFormat getShortDateFormat(Locale locale) {
        return utc(android.icu.text.DateFormat.getInstanceForSkeleton("yMd", locale));
    }

    public static DateFormat getShortDateFormatLegacy(Locale locale) {
        return utc(DateFormat.getDateInstance(DateFormat.SHORT, locale));
    }

    /** Date with the year and the abbreviated month (such as Dec 17, 2026). */
    @TargetApi(24)
    public static android.icu.text.DateFormat getYearDateFormat(Locale locale) {
        return utc(android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", locale));
    }

    public static DateFormat getYearDateFormatLegacy(Locale locale) {
        return utc(DateFormat.getDateInstance(DateFormat.MEDIUM, locale));
    }

    /** Abbreviated month and day, without the year (such as Dec 17). */
    @TargetApi(24)
    public static android.icu.text.DateFormat getMonthDayFormat(Locale locale) {
        return utc(android.icu.text.DateFormat.getInstanceForSkeleton("MMMd", locale));
    }

    /** Numeric month and day, without the year (such as 12/17). */
    @TargetApi(24)
    public static android.icu.text.DateFormat getDateOnlyFormat(Locale locale) {
        return utc(android.icu.text.DateFormat.getInstanceForSkeleton("Md", locale));
    }

    public static DateFormat getDateOnlyFormatLegacy(Locale locale) {
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
        // The SHORT pattern without its year field and the separator next to it.
        String pattern = format.toPattern().replaceAll("[^\\p{Alpha}]*y+[^\\p{Alpha}]*", "").trim();
        format.applyPattern(pattern.isEmpty() ? "M/d" : pattern);
        return utc(format);
    }

    @TargetApi(24)
    private static android.icu.text.DateFormat utc(android.icu.text.DateFormat format) {
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static DateFormat utc(DateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
