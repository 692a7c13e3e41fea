/*
 * Input stream wrapper that, after mark, limits how many bytes can be read or skipped to the
 * readLimit given to mark, and removes the limit on reset. limit holds the bytes still allowed,
 * and Integer.MIN_VALUE means no limit. read and skip first shrink their request through
 * clampToLimit, then subtract what was actually consumed. available reports at most the remaining
 * limit.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream2 extends FilterInputStream {
    /**
     * Starts with no limit, so before any mark the stream passes everything through.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream2(InputStream inputStream) {
        super(inputStream);
    }

    public final void consumeLimit(long byteCount) {
        // A -1 result, the end of stream, is not subtracted, so it cannot raise the limit.
        if (this.limit != Integer.MIN_VALUE && byteCount != -1) {
            this.limit = (int) (this.limit - byteCount);
        }
    }

    public final long clampToLimit(long byteCount) {
        if (this.limit == 0) {
            // Once the limit is used up, -1 signals end: the reads return -1 and skip returns 0
            // without touching the wrapped stream.
            return -1;
        }
        // Example: with limit 10, a request for 4096 bytes shrinks to 10; with no limit, the
        // request passes unchanged.
        return (this.limit == Integer.MIN_VALUE || byteCount <= this.limit) ? byteCount : this.limit;
    }

    @Override
    public synchronized void mark(int readLimit) {
        AppMethodBeat.i(22597);
        super.mark(readLimit);
        // Set after super.mark, so the limit starts counting from the marked position.
        this.limit = readLimit;
        AppMethodBeat.o(22597);
    }

    @Override
    public int read() throws IOException {
        AppMethodBeat.i(22604);
        if (clampToLimit(1) == -1) {
            AppMethodBeat.o(22604);
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        AppMethodBeat.o(22604);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        AppMethodBeat.i(22621);
        super.reset();
        // After reset, reads are no longer limited until the next mark.
        this.limit = Integer.MIN_VALUE;
        AppMethodBeat.o(22621);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        AppMethodBeat.i(22631);
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            AppMethodBeat.o(22631);
            return 0;
        }
        byteCount = super.skip(byteCount);
        consumeLimit(byteCount);
        AppMethodBeat.o(22631);
        return byteCount;
    }

    @Override
    public int available() throws IOException {
        AppMethodBeat.i(22640);
        int available;
        if (this.limit == Integer.MIN_VALUE) {
            available = super.available();
        } else {
            // Example: limit 5 with 100 bytes available in the wrapped stream reports 5.
            available = Math.min(this.limit, super.available());
        }
        AppMethodBeat.o(22640);
        return available;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AppMethodBeat.i(22615);
        // The cast is exact because clampToLimit never returns more than the int length it was
        // given.
        length = (int) clampToLimit(length);
        if (length == -1) {
            AppMethodBeat.o(22615);
            return -1;
        }
        int read = super.read(buffer, offset, length);
        consumeLimit(read);
        AppMethodBeat.o(22615);
        return read;
    }
}
