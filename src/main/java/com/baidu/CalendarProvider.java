package com.baidu;

import java.util.Calendar;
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
}
