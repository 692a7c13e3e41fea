package com.baidu.input.privacy.api.data;

/**
 * One use of personal data, for the privacy record list: what was used and when (seconds since
 * the epoch).
 */
public class PrivacyRecord {
    public final String type;
    public final long timeSeconds;

    public PrivacyRecord(String type, long timeSeconds) {
        this.type = type;
        this.timeSeconds = timeSeconds;
    }

    public String getType() {
        return type;
    }

    public long getTimeSeconds() {
        return timeSeconds;
    }
}
