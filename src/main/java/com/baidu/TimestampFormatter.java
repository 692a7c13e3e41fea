/*
 * Formats epoch milliseconds as a year-month-day and hour-minute-second string in the default
 * locale and time zone; it builds a new formatter on every call.
 */
package com.baidu;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {
    public static String formatTimestamp(long j) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5-HH\u65f6mm\u5206ss\u79d2");
        return simpleDateFormat.format(new Date(j));
    }
}
