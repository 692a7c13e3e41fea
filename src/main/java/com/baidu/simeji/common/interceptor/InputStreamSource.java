/*
 * Exposes an InputStream as an okio Source by copying through a fixed 8 KiB array. Each read call
 * makes at most one InputStream.read and returns its count, so a short read yields fewer bytes
 * instead of looping.
 */
package com.baidu.simeji.common.interceptor;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements Source {

    public static final int DEFAULT_BYTE_COUNT = 8 * 1024;
    public final InputStream mInputStream;
    /**
     * Reused by every read call, so one instance must not be read from two threads at once.
     */
    public final byte[] mBuffer = new byte[DEFAULT_BYTE_COUNT];

    public InputStreamSource(InputStream inputStream) {
        AppMethodBeat.i(46919);
        mInputStream = inputStream;
        AppMethodBeat.o(46919);
    }

    @Override public long read(Buffer sink, long byteCount) throws IOException {
        AppMethodBeat.i(46936);
        if (sink == null) {
            IllegalArgumentException e = new IllegalArgumentException("sink == null");
            AppMethodBeat.o(46936);
            throw e;
        }
        if (byteCount < 0) {
            IllegalArgumentException e = new IllegalArgumentException("byteCount < 0: " + byteCount);
            AppMethodBeat.o(46936);
            throw e;
        }

        // Caps each read at 8192 bytes: a request for 100 reads up to 100, and a request for 65536
        // reads up to 8192.
        int bufferSize = (int) Math.min(DEFAULT_BYTE_COUNT, byteCount);
        int bytesRead = mInputStream.read(mBuffer, 0, bufferSize);
        // A -1 from the stream means end of data and is returned unchanged, which okio treats as
        // exhausted.
        if (bytesRead != -1) {
            sink.write(mBuffer, 0, bytesRead);
        }
        long result = bytesRead;
        AppMethodBeat.o(46936);
        return result;
    }

    @Override
    public Timeout timeout() {
        // No deadline applies, so a stream that blocks also blocks the caller.
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(46944);
        if (mInputStream != null) {
            mInputStream.close();
        }
        AppMethodBeat.o(46944);
    }
}
