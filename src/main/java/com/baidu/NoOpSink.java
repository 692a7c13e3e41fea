/*
 * ByteSink that discards everything written to it: flush and close do nothing and timeout returns
 * Timeout.NONE, so writes never time out.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.EOFException;

import okio.Buffer;
import okio.Timeout;

public final class NoOpSink implements ByteSink {
    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        AppMethodBeat.i(71493);
        Preconditions4.checkNotNullParameter(source, "source");
        // Skipping consumes the bytes from source; okio throws EOFException if the buffer holds
        // fewer than byteCount.
        source.skip(byteCount);
        AppMethodBeat.o(71493);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
