/*
 * Reads text lines from an input stream through its own byte buffer, accepting '\n' or '\r\n' as
 * line ends. readLine scans the buffered bytes for a newline and decodes the line straight from
 * the buffer. When a line runs past the buffered bytes, it collects the pieces in a growing byte
 * stream and refills with fillBuffer until a newline appears. readLine and close both lock on the
 * stream, and close drops the buffer so that later reads fail.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.manager.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader3 implements Closeable {
    /**
     * bufferPos is the next unread byte and bufferLimit the end of valid data; bufferPos >=
     * bufferLimit means the buffer must be refilled.
     */
    public int bufferLimit;
    public int bufferPos;
    /**
     * Null once closed; readLine and close use this as the closed flag.
     */
    public byte[] buffer;
    public final Charset charset;
    public final InputStream in;

    public LineReader3(InputStream inputStream, Charset charset2) {
        this(inputStream, 8192, charset2);
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(107197);
        // A second close finds buffer null and does nothing, so the stream is closed at most once.
        synchronized (this.in) {
            try {
                if (this.buffer != null) {
                    this.buffer = null;
                    this.in.close();
                }
            } catch (Throwable th) {
                AppMethodBeat.o(107197);
                throw th;
            }
        }
        AppMethodBeat.o(107197);
    }

    public final void fillBuffer() throws IOException {
        AppMethodBeat.i(107216);
        // Reading at offset 0 overwrites what was left, so callers must have consumed or copied
        // the old bytes first; end of stream becomes an EOFException, not a return value.
        int read = this.in.read(this.buffer, 0, this.buffer.length);
        if (read != -1) {
            this.bufferPos = 0;
            this.bufferLimit = read;
            AppMethodBeat.o(107216);
            return;
        }
        EOFException eOFException = new EOFException();
        AppMethodBeat.o(107216);
        throw eOFException;
    }

    public String readLine() throws IOException {
        int newline;
        AppMethodBeat.i(107212);
        synchronized (this.in) {
            try {
                if (this.buffer == null) {
                    IOException iOException = new IOException("LineReader is closed");
                    AppMethodBeat.o(107212);
                    throw iOException;
                }
                // Refills only when everything buffered has been consumed; at end of stream this
                // throws, so readLine never returns null.
                if (this.bufferPos >= this.bufferLimit) {
                    fillBuffer();
                }
                int index = this.bufferPos;
                while (true) {
                    if (index == this.bufferLimit) {
                        break;
                    } else if (this.buffer[index] == '\n') {
                        if (index != this.bufferPos) {
                            newline = index;
                            // A '\r' just before the '\n' is left out of the line; the check is
                            // skipped at bufferPos so it never looks before the line's first byte.
                            // Example: bytes ab\r\n with bufferPos 0 stop at index 3, back up to
                            // 2, give "ab" and set bufferPos to 4.
                            if (this.buffer[index - 1] == '\r') {
                                index--;
                            }
                        } else {
                            newline = index;
                        }
                        String str = new String(this.buffer, this.bufferPos, index - this.bufferPos, this.charset.name());
                        // Resumes after the '\n' itself, which newline still holds after index was
                        // moved back.
                        this.bufferPos = newline + 1;
                        AppMethodBeat.o(107212);
                        return str;
                    } else {
                        index++;
                    }
                }
                // No newline is in the buffered bytes, so the line continues past them; the
                // initial size is the remaining bytes plus 80, so the first pieces fit without
                // growing.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((this.bufferLimit - this.bufferPos) + 80) {

                    @Override
                    public String toString() {
                        AppMethodBeat.i(108578);
                        int i = this.count;
                        if (i > 0) {
                            byte[] bytes = this.buf;
                            // Strips a trailing '\r' (byte 13) because on this path the '\r'
                            // before a '\n' is copied along with the rest of the line, even when
                            // the pair is split across two refills.
                            if (bytes[i - 1] == 13) {
                                i--;
                            }
                        }
                        try {
                            String str = new String(this.buf, 0, i, LineReader3.this.charset.name());
                            AppMethodBeat.o(108578);
                            return str;
                        } catch (UnsupportedEncodingException e) {
                            // The checked encoding exception becomes an AssertionError, which
                            // toString may throw.
                            AssertionError assertionError = new AssertionError(e);
                            AppMethodBeat.o(108578);
                            throw assertionError;
                        }
                    }
                };
                while (true) {
                    byteArrayOutputStream.write(this.buffer, this.bufferPos, this.bufferLimit - this.bufferPos);
                    // Marks the buffer consumed before refilling; if fillBuffer throws
                    // EOFException, the next readLine refills instead of rescanning bytes already
                    // copied, and the partial line is not returned.
                    this.bufferLimit = -1;
                    fillBuffer();
                    int scanIndex = this.bufferPos;
                    while (true) {
                        if (scanIndex == this.bufferLimit) {
                            break;
                        } else if (this.buffer[scanIndex] == '\n') {
                            if (scanIndex != this.bufferPos) {
                                // An empty piece is skipped when the '\n' is the first byte of the
                                // new buffer.
                                byteArrayOutputStream.write(this.buffer, this.bufferPos, scanIndex - this.bufferPos);
                            }
                            this.bufferPos = scanIndex + 1;
                            String line = byteArrayOutputStream.toString();
                            AppMethodBeat.o(107212);
                            return line;
                        } else {
                            scanIndex++;
                        }
                    }
                }
            } catch (Throwable th) {
                AppMethodBeat.o(107212);
                throw th;
            }
        }
    }

    public LineReader3(InputStream inputStream, int i, Charset charset2) {
        AppMethodBeat.i(107188);
        // A null stream or charset is rejected first, then a negative capacity, then any charset
        // other than DiskLruCache.r, each with its own exception.
        if (inputStream == null || charset2 == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(107188);
            throw nullPointerException;
        } else if (i < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("capacity <= 0");
            AppMethodBeat.o(107188);
            throw illegalArgumentException;
        } else if (charset2.equals(DiskLruCache.r)) {
            this.bufferPos = 0;
            this.bufferLimit = 0;
            this.in = inputStream;
            this.charset = charset2;
            this.buffer = new byte[i];
            AppMethodBeat.o(107188);
        } else {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Unsupported encoding");
            AppMethodBeat.o(107188);
            throw illegalArgumentException2;
        }
    }
}
