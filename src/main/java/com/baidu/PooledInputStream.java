/*
 * Wraps an InputStream and remembers the IOException thrown by any read or skip, so code that
 * loses that exception can still ask getPendingException later. Every other call goes straight to
 * the wrapped stream. Instances are recycled through one static queue shared by all threads.
 * obtain takes an instance, or builds one when the queue is empty, and attaches the stream.
 * release clears both fields and puts the instance back, so its old owner must not use it again.
 */
package com.baidu;

import com.bumptech.glide.util.Util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * Every access synchronizes on the queue itself, in obtain and in release.
     */
    public static final Queue<PooledInputStream> POOL;
    public IOException pendingException;
    public InputStream wrapped;

    static {
        AppMethodBeat.i(14890);
        POOL = Util.createQueue(0);
        AppMethodBeat.o(14890);
    }

    public static PooledInputStream obtain(InputStream toWrap) {
        PooledInputStream sis;
        AppMethodBeat.i(14807);
        synchronized (POOL) {
            try {
                sis = POOL.poll();
            } catch (Throwable e) {
                AppMethodBeat.o(14807);
                throw e;
            }
        }
        // An empty pool is not an error; a new wrapper is simply built.
        if (sis == null) {
            sis = new PooledInputStream();
        }
        sis.setInputStream(toWrap);
        AppMethodBeat.o(14807);
        return sis;
    }

    public void setInputStream(InputStream toWrap) {
        this.wrapped = toWrap;
    }

    /**
     * available, mark, markSupported and reset do not record exceptions; only the read methods and
     * skip do.
     */
    public int available() throws IOException {
        AppMethodBeat.i(14840);
        int available = this.wrapped.available();
        AppMethodBeat.o(14840);
        return available;
    }

    /**
     * Closes only the wrapped stream. The wrapper keeps its reference until release, and release
     * closes nothing.
     */
    public void close() throws IOException {
        AppMethodBeat.i(14845);
        this.wrapped.close();
        AppMethodBeat.o(14845);
    }

    public IOException getPendingException() {
        return this.pendingException;
    }

    public void release() {
        AppMethodBeat.i(14887);
        // Clearing the exception stops an error from the previous stream from showing up for
        // whoever obtains this instance next.
        this.pendingException = null;
        this.wrapped = null;
        synchronized (POOL) {
            try {
                POOL.offer(this);
            } catch (Throwable e) {
                AppMethodBeat.o(14887);
                throw e;
            }
        }
        AppMethodBeat.o(14887);
    }

    public void mark(int readlimit) {
        AppMethodBeat.i(14850);
        this.wrapped.mark(readlimit);
        AppMethodBeat.o(14850);
    }

    public boolean markSupported() {
        AppMethodBeat.i(14853);
        boolean markSupported = this.wrapped.markSupported();
        AppMethodBeat.o(14853);
        return markSupported;
    }

    public int read() throws IOException {
        AppMethodBeat.i(14857);
        try {
            int read = this.wrapped.read();
            AppMethodBeat.o(14857);
            return read;
        } catch (IOException e) {
            // The exception is stored before it is rethrown, so the caller still sees it and it
            // stays available afterwards. A later failure overwrites it.
            this.pendingException = e;
            IOException e2 = e;
            AppMethodBeat.o(14857);
            throw e2;
        }
    }

    public synchronized void reset() throws IOException {
        AppMethodBeat.i(14870);
        this.wrapped.reset();
        AppMethodBeat.o(14870);
    }

    public long skip(long byteCount) throws IOException {
        AppMethodBeat.i(14877);
        try {
            long skip = this.wrapped.skip(byteCount);
            AppMethodBeat.o(14877);
            return skip;
        } catch (IOException e) {
            this.pendingException = e;
            IOException e2 = e;
            AppMethodBeat.o(14877);
            throw e2;
        }
    }

    public int read(byte[] buffer) throws IOException {
        AppMethodBeat.i(14861);
        try {
            int read = this.wrapped.read(buffer);
            AppMethodBeat.o(14861);
            return read;
        } catch (IOException e) {
            this.pendingException = e;
            IOException e2 = e;
            AppMethodBeat.o(14861);
            throw e2;
        }
    }

    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        AppMethodBeat.i(14865);
        try {
            int read = this.wrapped.read(buffer, byteOffset, byteCount);
            AppMethodBeat.o(14865);
            return read;
        } catch (IOException e) {
            this.pendingException = e;
            IOException e2 = e;
            AppMethodBeat.o(14865);
            throw e2;
        }
    }
}
