package com.baidu;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

/**
 * A Closeable source of bytes, so it fits try-with-resources. Reads go into a Buffer sink.
 */
public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
