package com.baidu;

/**
 * Performance settings for AR emotions that the server sends for a CPU model: their version and
 * the quality level to use.
 */
public class PerformanceData {
    public long version;
    public int level;
}
