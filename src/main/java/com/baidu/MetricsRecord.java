/*
 * Mutable holder for one measurement: a count, start and end times, and a duration stored as given
 * rather than computed from the two times. The on… hooks have empty bodies here, so they record
 * nothing unless a subclass overrides them.
 */
package com.baidu;

public class MetricsRecord {

    public int count;
    public long startTime;
    public long endTime;
    public long duration;

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void onTimestamp(long timestamp) {

    }

    public void onPayload(byte[] payload) {

    }

    public void onCode(int code) {

    }

    public void onStatus(int status) {

    }

    public void onDelay(long delay) {

    }

    public void onLevel(int level) {

    }

    public void onElapsed(long elapsed) {

    }
}
