/*
 * Adapts a java.io.InputStream to ByteSource by reading straight into the tail segment of a
 * Buffer2, checking the Timeout deadline before each read. close closes the wrapped stream, and
 * toString names it.
 */
package com.baidu;

import okio.Timeout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input2, Timeout timeout2) {
        AppMethodBeat.i(65064);
        this.input = input2;
        this.timeout = timeout2;
        AppMethodBeat.o(65064);
    }

    /**
     * Reads at most the room left in one tail segment per call. Example: with tail.limit at 8000
     * and byteCount at 500, up to 192 bytes (8192 - 8000) are copied. The stream may return fewer,
     * and that count is what gets added to limit and to the buffer size.
     */
    @Override // com.baidu.ByteSource
    public long read(Buffer2 sink, long byteCount) {
        try {
            AppMethodBeat.i(65042);
            if (byteCount == 0) {
                AppMethodBeat.o(65042);
                return 0;
            } else if (!(byteCount >= 0)) {
                String message = ("byteCount < 0: " + byteCount).toString();
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
                AppMethodBeat.o(65042);
                throw illegalArgumentException;
            } else {
                try {
                    this.timeout.checkDeadline();
                    Segment tail = sink.writableSegment(1);
                    int maxToCopy = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                    int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                    // At end of stream, a tail holding no unread bytes is unlinked and recycled,
                    // so the buffer keeps no empty segment.
                    if (bytesRead == -1) {
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        AppMethodBeat.o(65042);
                        return -1;
                    }
                    tail.limit += bytesRead;
                    sink.setSize(sink.size() + ((long) bytesRead));
                    long count = (long) bytesRead;
                    AppMethodBeat.o(65042);
                    return count;
                } catch (AssertionError e) {
                    // An AssertionError that ExceptionUtil classifies for wrapping is rethrown as
                    // IOException; other AssertionErrors pass through unchanged.
                    if (ExceptionUtil.shouldWrapAsIoException(e)) {
                        IOException iOException = new IOException(e);
                        AppMethodBeat.o(65042);
                        throw iOException;
                    }
                    AppMethodBeat.o(65042);
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows IOException from the stream and all other throwables unchanged, without
            // declaring them.
            throw rethrow(thrown);
        }
    }

    @Override // com.baidu.ByteSource
    public Timeout timeout() {
        return this.timeout;
    }

    @Override // com.baidu.ByteSource
    public void close() throws IOException {
        AppMethodBeat.i(65048);
        this.input.close();
        AppMethodBeat.o(65048);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(65057);
        String str = "source(" + this.input + ')';
        AppMethodBeat.o(65057);
        return str;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
