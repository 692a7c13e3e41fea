/*
 * Formats the current local time with the TIME_FORMAT pattern. It returns an empty string if
 * formatting throws, and builds a new SimpleDateFormat on every call because that class is not
 * thread-safe.
 */
package com.baidu.simeji.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取当前时间
     *
     * @return String 当前时间
     */
    public static String getCurrentTimeFormat() {
        String dateStr = "";
        AppMethodBeat.i(47198);
        Date date = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT);
            dateStr = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(47198);
        return dateStr;
    }
}
