package com.baidu;

/**
 * {@link UiCallback} implementation stores a long value.
 */
public class LongValueHolder implements UiCallback {
    /**
     * Starts at 0 until assigned; any caller may read or overwrite it directly.
     */
    public long value;
}
