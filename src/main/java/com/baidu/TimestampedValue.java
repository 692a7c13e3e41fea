/*
 * A timestamp carried with an enabled flag and a delay, ordered by timestamp through compareTo.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TimestampedValue implements Comparable {
    public boolean enabled;
    public long delay;
    public Long timestamp;

    public TimestampedValue(Long timestamp, boolean enabled, long delay) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.delay = delay;
    }

    public int timeDiff(Long timestamp2) {
        AppMethodBeat.i(139365);
        // The difference is cast to int: timestamps 1000 and 400 give 600.
        int n = (int) (this.getTimestamp() - timestamp2);
        AppMethodBeat.o(139365);
        return n;
    }

    public void setTimestamp(Long l) {
        this.timestamp = l;
    }

    @Override
    public int compareTo(Object x) {
        AppMethodBeat.i(139366);
        // Accepts either another TimestampedValue or a bare Long, so a value can be compared
        // against a raw time.
        int n = this.timeDiff(x instanceof TimestampedValue ? ((TimestampedValue) x).getTimestamp() : (Long) x);
        AppMethodBeat.o(139366);
        return n;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public long getDelay() {
        return this.delay;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public TimestampedValue() {
    }
}
