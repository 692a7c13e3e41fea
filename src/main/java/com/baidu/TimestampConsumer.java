/*
 * Receiver for a single long timestamp set by its caller.
 */
package com.baidu;

public interface TimestampConsumer {
    void setTimestamp(long timestamp);
}
