/*
 * Formats millisecond timestamps as date strings, with formats taken from CalendarProvider. Each
 * formatX(time, locale) method uses one CalendarProvider getter on Android N (API 24) and newer
 * and a Legacy getter below that, and each *Default variant passes Locale.getDefault().
 * formatSmartDate picks a format by comparing the timestamp's year with the current year.
 * formatDateRange does the same for a start and end pair after handling nulls first. In both, a
 * SimpleDateFormat supplied by the caller overrides these choices.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 这是一个时间显示的工具类
 * 封装 CalendarProvider，专注于智能时间显示下的各种显示样式
 */
public class SmartDateFormatter {


    public static String formatDateTimeWithOffset(Context context, long time) {
        // Subtracts the default zone's offset at that instant before formatting, so the output
        // follows the timestamp's UTC fields. In a UTC+8 zone, 23:30 UTC would show locally as the
        // next day; after subtracting 8 hours, the formatter displays the UTC date.
        return DateUtils.formatDateTime(context, time - TimeZone.getDefault().getOffset(time), 36);
    }

    /**
     * 使用 Locale.getDefault() 格式化时间
     *
     * @param time 需要格式化时间
     * @return 格式化后的字符串
     */
    public static String formatDateDefault(long time) {
        return formatDateOnly(time, Locale.getDefault());
    }

    /**
     * 根据 Locale 格式化时间
     *
     * @param time   需要格式化时间
     * @param locale 语言
     * @return 格式化后的字符串
     */
    public static String formatShortDate(long time, Locale locale) {
        // Build.VERSION_CODES.N is API 24; older releases get a separate Legacy format from
        // CalendarProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarProvider.getShortDateFormat(locale).format(new Date(time));
        } else {
            return CalendarProvider.getShortDateFormatLegacy(locale).format(new Date(time));
        }
    }

    /**
     * 根据 Locale 格式化时间
     *
     * @param time   需要格式化时间
     * @param locale 语言
     * @return 格式化后的字符串
     */
    public static String formatDateWithYear(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarProvider.getYearDateFormat(locale).format(new Date(time));
        } else {
            return CalendarProvider.getYearDateFormatLegacy(locale).format(new Date(time));
        }
    }

    /**
     * 使用 Locale.getDefault() 格式化时间
     *
     * @param time 需要格式化时间
     * @return 格式化后的字符串
     */
    public static String formatDateWithYearDefault(long time) {
        return formatDateWithYear(time, Locale.getDefault());
    }

    public static String formatDateWithTimeDefault(long time) {
        return formatMonthDay(time, Locale.getDefault());
    }

    /**
     * 根据 Locale 格式化时间
     *
     * @param time   需要格式化时间
     * @param locale 语言
     * @return 格式化后的字符串
     */
    public static String formatMonthDay(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarProvider.getMonthDayFormat(locale).format(new Date(time));
        } else {
            return CalendarProvider.getYearDateFormatLegacy(locale).format(new Date(time));
        }
    }

    /**
     * 根据 Locale 格式化时间
     *
     * @param time   需要格式化时间
     * @param locale 语言
     * @return 格式化后的字符串
     */
    public static String formatDateOnly(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarProvider.getDateOnlyFormat(locale).format(new Date(time));
        } else {
            return CalendarProvider.getDateOnlyFormatLegacy(locale).format(new Date(time));
        }
    }

    /**
     * 使用 Locale.getDefault() 格式化时间
     *
     * @param time 需要格式化时间
     * @return 格式化后的字符串
     */
    public static String formatShortDateDefault(long time) {
        return formatShortDate(time, Locale.getDefault());
    }

    /**
     * 智能格式化日期
     *
     * @param dateTime 待格式化的日期（毫秒时间戳）
     * @return 智能格式化后的日期字符串
     */
    public static String formatSmartDate(long dateTime) {
        return formatSmartDate(dateTime, null);
    }

    /**
     * 智能格式化日期
     *
     * @param dateTime 待格式化的日期（毫秒时间戳）
     * @return 智能格式化后的日期字符串
     */
    public static String formatSmartDate(long dateTime, SimpleDateFormat simpleDateFormat) {
        // Both calendars are built before the override check, so they are created even when a
        // SimpleDateFormat is passed.
        Calendar nowDate = CalendarProvider.getCurrentCalendar();
        Calendar targetDate = CalendarProvider.getCalendarInstance();
        targetDate.setTimeInMillis(dateTime);
        // 如果指定了格式化，优先使用指定格式
        if (simpleDateFormat != null) {
            // A supplied format wins whatever the year. SimpleDateFormat is not synchronized, so
            // one shared instance must not be used from several threads at once.
            return simpleDateFormat.format(new Date(dateTime));
        }
        // 与当前时间同一年
        if (nowDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            // Through formatDateDefault this is formatDateOnly with the default locale. Only the
            // YEAR field is compared, so the last day of last year falls through to the short
            // format even when it was yesterday.
            return formatDateDefault(dateTime);
        }
        // 与当前时间不同年
        return formatShortDateDefault(dateTime);
    }

    /**
     * 智能格式化日期范围
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return Pair2<String, String> 包含分别格式化的开始时间和结束时间
     */
    public static Pair2<String, String> formatDateRange(Long startTime, Long endTime) {
        return formatDateRange(startTime, endTime, null);
    }

    /**
     * 智能格式化日期范围
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param simpleDateFormat 指定的日期格式化器
     * @return Pair2<String, String> 包含分别格式化的开始时间和结束时间
     */
    public static Pair2<String, String> formatDateRange(Long startTime, Long endTime, SimpleDateFormat simpleDateFormat) {
        // 处理空值情况
        if (startTime == null && endTime == null) {
            // Both null gives a pair of nulls rather than null, so every path returns a Pair2
            // whose two sides can be read.
            return Pair2.of(null, null);
        }
        if (startTime == null) {
            // A lone end time goes through formatSmartDate, with the custom format passed along.
            String formattedEndTime = SmartDateFormatter.formatSmartDate(endTime, simpleDateFormat);
            return Pair2.of(null, formattedEndTime);
        }
        if (endTime == null) {
            // Likewise, a lone start time is formatted with the single-date rule.
            String formattedStartTime = SmartDateFormatter.formatSmartDate(startTime, simpleDateFormat);
            return Pair2.of(formattedStartTime, null);
        }

        // 预处理当前时间
        Calendar nowDate = CalendarProvider.getCurrentCalendar();
        // All three calendars are built before the custom-format check, but only the year branches
        // below read them.
        Calendar startDateObj = CalendarProvider.getCalendarInstance();
        startDateObj.setTimeInMillis(startTime);
        Calendar endDateObj = CalendarProvider.getCalendarInstance();
        endDateObj.setTimeInMillis(endTime);

        // 优先使用指定格式
        if (simpleDateFormat != null) {
            Date startDate = new Date(startTime);
            Date endDate = new Date(endTime);
            return Pair2.of(simpleDateFormat.format(startDate), simpleDateFormat.format(endDate));
        }

        // 同一年逻辑
        if (startDateObj.get(Calendar.YEAR) == endDateObj.get(Calendar.YEAR)) {
            // 今年

            if (startDateObj.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR)) {
                // Reached when start and end share the current year. If they share some other
                // year, the start still gets formatDateOnly and only the end gets formatShortDate.
                // If their years differ, for example a range from last December into this January,
                // both sides get formatShortDate.
                return Pair2.of(formatDateOnly(startTime, Locale.getDefault()), formatDateOnly(endTime, Locale.getDefault()));
            }
            // 不是今年
            return Pair2.of(formatDateOnly(startTime, Locale.getDefault()), formatShortDate(endTime, Locale.getDefault()));
        }

        // 不同年逻辑
        return Pair2.of(formatShortDate(startTime, Locale.getDefault()), formatShortDate(endTime, Locale.getDefault()));
    }
}
