/*
 * Declares a single method that supplies a timestamp as a long.
 */
package com.baidu;

public interface TimestampProvider2 {
    long getTimestamp();
}
