package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Calendar;
import java.util.Date;

/**
 * Active when the current time lies within start and end, both ends inclusive. A spec that fails
 * to parse makes it inactive.
 */
public class TimeRangeChecker implements AdEvent {
    public Date cachedNow;
    public String endSpec;
    public String startSpec;

    @Override
    public boolean isReady() {
        AppMethodBeat.i(59195);
        Date start = parseSpec(this.startSpec);
        Date end = parseSpec(this.endSpec);
        if (start == null || end == null) {
            AppMethodBeat.o(59195);
            return false;
        }
        // The clock is read again on every call, so each call compares against the current
        // moment.
        this.cachedNow = new Date();
        boolean z = this.cachedNow.compareTo(end) <= 0 && this.cachedNow.compareTo(start) >= 0;
        AppMethodBeat.o(59195);
        return z;
    }

    public void setStartSpec(String startSpec) {
        this.startSpec = startSpec;
    }

    public void setEndSpec(String endSpec) {
        this.endSpec = endSpec;
    }

    /** Parses "year:month:day:hour:minute:second"; "*" keeps the current value of that field. */
    public final Date parseSpec(String spec) {
        AppMethodBeat.i(59222);
        if (spec == null) {
            AppMethodBeat.o(59222);
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        String[] split = spec.split(":");
        // More than six parts leaves the calendar at the current time. Fewer than six makes the
        // whole spec null.
        if (split != null && split.length <= 6) {
            try {
                String field = split[0];
                if (!field.equals("*")) {
                    // Calendar fields: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE,
                    // 13 SECOND.
                    calendar.set(1, Integer.valueOf(field).intValue());
                }
                String field2 = split[1];
                if (!field2.equals("*")) {
                    // MONTH is zero-based, so a spec month of 3 becomes 2, which is March.
                    calendar.set(2, Integer.valueOf(field2).intValue() - 1);
                }
                String field3 = split[2];
                if (!field3.equals("*")) {
                    calendar.set(5, Integer.valueOf(field3).intValue());
                }
                String field4 = split[3];
                if (!field4.equals("*")) {
                    calendar.set(11, Integer.valueOf(field4).intValue());
                }
                String field5 = split[4];
                if (!field5.equals("*")) {
                    calendar.set(12, Integer.valueOf(field5).intValue());
                }
                String field6 = split[5];
                if (!field6.equals("*")) {
                    calendar.set(13, Integer.valueOf(field6).intValue());
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // Any non-numeric or missing field makes the whole spec null.
                AppMethodBeat.o(59222);
                return null;
            }
        }
        // Milliseconds are never set and keep the current time's value. A "*" field also follows
        // the clock at parse time, so "*:*:*:9:0:0" means 9:00 today.
        Date time = calendar.getTime();
        AppMethodBeat.o(59222);
        return time;
    }
}
