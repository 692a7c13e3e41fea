/*
 * Wraps a SourceInputStream and passes every byte it reads to the object returned by
 * source.getSource(), then calls verify on that object when the stream is closed; when getSource
 * returns null, bytes just pass through. A ZipException from closing or verifying reaches callers
 * as an IOException with the same message. available and skip delegate directly, so skipped bytes
 * never reach update.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;

public class ProgressInputStream extends InputStream {

    public SourceInputStream source;

    public ProgressInputStream(SourceInputStream source) {
        this.source = source;
    }

    /**
     * Passing true closes without verifying; close always passes false, so verify runs after the
     * source is closed.
     */
    public void closeAndNotify(boolean notify) throws IOException {
        AppMethodBeat.i(12633);
        try {
            source.close();
            if (!notify && source.getSource() != null) {
                source.getSource().verify();
            }
        } catch (ZipException e) {
            IOException ioException = new IOException(e.getMessage());
            AppMethodBeat.o(12633);
            throw ioException;
        }
        AppMethodBeat.o(12633);
    }

    @Override
    public int read() throws IOException {
        AppMethodBeat.i(12594);
        int read = source.read();
        // The end-of-stream marker -1 is not passed on as data.
        if (read != -1 && source.getSource() != null) {
            source.getSource().update(read);
        }
        AppMethodBeat.o(12594);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        AppMethodBeat.i(12602);
        int read = read(buffer, 0, buffer.length);
        AppMethodBeat.o(12602);
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AppMethodBeat.i(12612);
        int read = source.read(buffer, offset, length);
        // Only the returned count is passed on, e.g. a 4096-byte request that returns 100 updates
        // 100 bytes starting at offset.
        if (read > 0 && source.getSource() != null) {
            source.getSource().update(buffer, offset, read);
        }
        AppMethodBeat.o(12612);
        return read;
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(12618);
        closeAndNotify(false);
        AppMethodBeat.o(12618);
    }

    @Override
    public int available() throws IOException {
        AppMethodBeat.i(12638);
        int available = source.available();
        AppMethodBeat.o(12638);
        return available;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        AppMethodBeat.i(12643);
        long skip = source.skip(byteCount);
        AppMethodBeat.o(12643);
        return skip;
    }
}
