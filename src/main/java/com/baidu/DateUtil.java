package com.baidu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates written as "yyyy-MM-dd HH:mm:ss" (local time).
 */
public class DateUtil {

    /** The time in milliseconds of the given date; 0 when it does not parse. */
    public static long parseDateTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
