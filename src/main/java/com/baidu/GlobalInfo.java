package com.baidu;

/**
 * A notice the server sends to the app center, shown for a while in the tab bar's status strip.
 * It opens a web page ("web") or one of the app center's tabs ("tab", named by its params), is
 * valid until its end time and stays up for its duration.
 */
public class GlobalInfo {

    /** The text to show. */
    public String message;
    /** What a click opens: "web" or "tab". */
    public String pageType;
    /** The url of a "web" notice, or the key of the tab that a "tab" notice opens. */
    public String params;
    /** The time (ms since the epoch) after which the notice is no longer shown. */
    public long endTime;
    /** How long (ms) it stays up once shown; 0 or less keeps it up until it is released. */
    public long duration;
    /** Set once the notice has been shown for its whole duration or has been opened. */
    public boolean read;

    public String getMessage() {
        return message;
    }

    public String getPageType() {
        return pageType;
    }

    public String getParams() {
        return params;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
