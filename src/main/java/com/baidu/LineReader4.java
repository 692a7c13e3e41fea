/*
 * Reads US-ASCII lines from a stream through its own byte buffer, with pos and limit bounding the
 * unread window. readLine scans that window for a line feed and returns the bytes before it, minus
 * one carriage return just before it. When the window runs out mid-line, it copies the partial
 * line aside and refills through fillBuffer until a line feed turns up. close and readLine both
 * lock on the source stream, and a null buffer marks the reader as closed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader4 implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int limit;
    public final InputStream source;

    public LineReader4(InputStream inputStream, int i, Charset charset) {
        // Every return or throw path calls AppMethodBeat.o with the same id as the opening
        // AppMethodBeat.i, so any new exit must do the same.
        AppMethodBeat.i(55984);
        if (inputStream == null || charset == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(55984);
            throw nullPointerException;
        } else if (i < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("capacity <= 0");
            AppMethodBeat.o(55984);
            throw illegalArgumentException;
        } else if (charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            this.source = inputStream;
            this.charset = charset;
            this.buf = new byte[i];
            AppMethodBeat.o(55984);
        } else {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Unsupported encoding");
            AppMethodBeat.o(55984);
            throw illegalArgumentException2;
        }
    }

    public LineReader4(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(55988);
        synchronized (this.source) {
            try {
                // Clearing buf is the closed flag that readLine checks, and it makes a second
                // close skip closing the source again.
                if (this.buf != null) {
                    this.buf = null;
                    this.source.close();
                }
            } catch (Throwable th) {
                AppMethodBeat.o(55988);
                throw th;
            }
        }
        AppMethodBeat.o(55988);
    }

    public final void fillBuffer() throws IOException {
        AppMethodBeat.i(56006);
        // End of stream surfaces as EOFException rather than a return value; otherwise the window
        // restarts at 0, with limit set to the count read.
        int read = this.source.read(this.buf, 0, this.buf.length);
        if (read == -1) {
            EOFException eOFException = new EOFException();
            AppMethodBeat.o(56006);
            throw eOFException;
        }
        this.pos = 0;
        this.limit = read;
        AppMethodBeat.o(56006);
    }

    public String readLine() throws IOException {
        AppMethodBeat.i(56002);
        synchronized (this.source) {
            try {
                if (this.buf == null) {
                    IOException iOException = new IOException("LineReader is closed");
                    AppMethodBeat.o(56002);
                    throw iOException;
                }
                if (this.pos >= this.limit) {
                    fillBuffer();
                }
                int i = this.pos;
                while (i != this.limit) {
                    if (this.buf[i] == 10) {
                        // Bytes 10 and 13 are line feed and carriage return. For a window of a, b,
                        // CR, LF at pos 0, the line feed is at i=3 and byte 2 is CR, so the length
                        // is 3-1-0=2, the line is ab, and pos moves to 4.
                        String str = new String(this.buf, this.pos, (i == this.pos || this.buf[i - 1] != 13) ? i - this.pos : (i - 1) - this.pos, this.charset.name());
                        this.pos = i + 1;
                        AppMethodBeat.o(56002);
                        return str;
                    }
                    i++;
                }
                // The line continues past the buffered data: collect it across refills.
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.limit - this.pos) + 80) {
                    @Override
                    public String toString() {
                        AppMethodBeat.i(56439);
                        // Drops one trailing carriage return, which covers a CR that ended one
                        // fill with its LF first in the next: ab CR, then LF at j equal to pos,
                        // leaves ab CR here and returns ab.
                        int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
                        try {
                            String str = new String(this.buf, 0, length, LineReader4.this.charset.name());
                            AppMethodBeat.o(56439);
                            return str;
                        } catch (UnsupportedEncodingException e) {
                            AssertionError assertionError = new AssertionError(e);
                            AppMethodBeat.o(56439);
                            throw assertionError;
                        }
                    }
                };
                while (true) {
                    out.write(this.buf, this.pos, this.limit - this.pos);
                    // With limit at -1, an EOFException from fillBuffer leaves no copied bytes in
                    // the window, so the next readLine refills rather than rescanning them; the
                    // unterminated tail is lost with the exception.
                    this.limit = -1;
                    fillBuffer();
                    int j = this.pos;
                    while (j != this.limit) {
                        if (this.buf[j] == 10) {
                            if (j != this.pos) {
                                out.write(this.buf, this.pos, j - this.pos);
                            }
                            this.pos = j + 1;
                            String line = out.toString();
                            AppMethodBeat.o(56002);
                            return line;
                        }
                        j++;
                    }
                }
            } catch (Throwable th) {
                AppMethodBeat.o(56002);
                throw th;
            }
        }
    }
}
