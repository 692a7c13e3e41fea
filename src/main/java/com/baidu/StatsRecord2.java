/*
 * Mutable holder for a URL, a name, begin and end times, and sent and received byte counts. The
 * public fields can also be reached through plain getters and setters that do no validation or
 * conversion.
 */
package com.baidu;

public class StatsRecord2 {
    public String url;
    public String name;
    public long beginTime;
    public long endTime;
    public long sentBytes;
    public long receivedBytes;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public void setReceivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The end time is stored as given, with no check against beginTime, so any ordering or unit
     * rule is left to the callers.
     */
    public void setEndTime(long time) {
        endTime = time;
    }
}
