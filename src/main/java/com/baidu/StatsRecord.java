/*
 * A plain record holding a time in milliseconds and a start and end index.
 */
package com.baidu;

public class StatsRecord {
    public long timeMillis;
    public int startIndex;
    public int endIndex;
}
