package com.baidu;

/**
 * Serializable holder of a long value.
 */
public class LongValueHolder implements java.io.Serializable {
    /**
     * Starts at 0 until assigned; any caller may read or overwrite it directly.
     */
    public long value;
}
