package com.baidu;

import java.io.Closeable;
import java.io.IOException;

/**
 * A Closeable source of bytes, so it fits try-with-resources. Reads go into a Buffer2 sink.
 */
public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer2 sink, long byteCount) throws IOException;

    Timeout timeout();
}
