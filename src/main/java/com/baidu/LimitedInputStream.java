/*
 * Wraps a stream, counts the bytes read through it, and throws an IOException if the stream ends
 * before limit bytes have arrived. Both read overloads pass their result to onBytesRead, which
 * adds the count or checks for an early end.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int bytesRead;
    public final long limit;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    public static InputStream wrap(InputStream in, long limit) {
        AppMethodBeat.i(13185);
        LimitedInputStream limitedInputStream =
                new LimitedInputStream(in, limit);
        AppMethodBeat.o(13185);
        return limitedInputStream;
    }

    /**
     * Reports the larger of the bytes still expected and what the wrapped stream says it has; the
     * long result is cast to int.
     */
    public synchronized int available() throws IOException {
        AppMethodBeat.i(13209);
        int value = (int) Math.max(limit - bytesRead, in.available());
        AppMethodBeat.o(13209);
        return value;
    }

    public synchronized int read() throws IOException {
        AppMethodBeat.i(13217);
        int result = super.read();
        // A byte that was read counts as 1; an end-of-stream -1 is passed on so onBytesRead can
        // check for a short stream.
        onBytesRead(result >= 0 ? 1 : -1);
        AppMethodBeat.o(13217);
        return result;
    }

    /**
     * Adds non-negative counts to bytesRead. On -1 it throws only when fewer than limit bytes were
     * seen: with limit 10 and 7 bytes read, end of stream throws with expected 10 and read 7,
     * while after 10 or more bytes -1 is just returned.
     */
    public final int onBytesRead(int read) throws IOException {
        AppMethodBeat.i(13241);
        if (read >= 0) {
            bytesRead += read;
        } else if (limit - bytesRead > 0) {
            IOException exception = new IOException("Failed to read all expected data, expected: "
                    + limit + ", but read: " + bytesRead);
            AppMethodBeat.o(13241);
            throw exception;
        }
        AppMethodBeat.o(13241);
        return read;
    }

    /**
     * Delegates to the three-argument read, which holds the lock and does the counting.
     */
    public int read(byte[] buffer) throws IOException {
        AppMethodBeat.i(13223);
        int _result = read(buffer, 0, buffer.length);
        AppMethodBeat.o(13223);
        return _result;
    }

    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        AppMethodBeat.i(13230);
        int result = super.read(buffer, byteOffset, byteCount);
        onBytesRead(result);
        AppMethodBeat.o(13230);
        return result;
    }
}
