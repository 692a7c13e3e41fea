/*
 * Contract for a closeable, flushable destination that takes data from an Okio Buffer and exposes
 * its own Timeout.
 */
package com.baidu;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer2, long j) throws IOException;
}
