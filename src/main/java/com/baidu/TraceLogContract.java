package com.baidu;

/**
 * Marks the classes that keep the trace logs of the input engine's start (the log buffers and
 * the recent events that a diagnostic report reads back).
 */
public interface TraceLogContract {
}
