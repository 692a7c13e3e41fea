package com.baidu;

/**
 * The server's latest update time of the AR emotion materials (parsed by gson); a newer value than
 * the one kept locally means the material list is fetched again.
 */
public class LastTimestamp {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
