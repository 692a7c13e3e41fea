/*
 * A plain holder for a start time, end time, gap time and count. It computes nothing, so callers
 * must keep the four values consistent.
 */
package com.baidu;

public class TimingRecord {
    /**
     * -1 in any field means it has not been set yet.
     */
    public long startTime = -1;
    public long endTime = -1;
    public long gapTime = -1;
    public int count = -1;

    public long getStartTime() {
        return this.startTime;
    }

    public void setGapTime(long j) {
        this.gapTime = j;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public int getCount() {
        return this.count;
    }

    public long getGapTime() {
        return this.gapTime;
    }

    public void setCount(int i) {
        this.count = i;
    }
}
