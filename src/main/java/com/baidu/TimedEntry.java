/*
 * Mutable record of a named entry with start and end times and an enabled flag, each set through a
 * plain setter. The times default to 0 and the flag to false, and nothing checks that the end time
 * follows the start time.
 */
package com.baidu;

public class TimedEntry {
    public long endTime;
    public boolean enabled;
    public String name;
    public long startTime;

    public TimedEntry(String str) {
        this.name = str;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getName() {
        return this.name;
    }
}
