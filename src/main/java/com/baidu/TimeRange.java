package com.baidu;

/**
 * A span of time in whole seconds, both ends included, in which a candidate rule applies.
 */
public class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public boolean isInRange(Long seconds) {
        return seconds != null && seconds >= start && seconds <= end;
    }
}
