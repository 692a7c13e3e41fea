/*
 * Reads '\n'-terminated lines of bytes from an InputStream and accepts only the charset equal to
 * IoUtils2.ASCII_CHARSET. pos and end mark the unread bytes in buf. A line that lies inside the
 * current fill is decoded straight from buf. A longer line is gathered in a ByteArrayOutputStream
 * across refills. readLine and close both lock on the stream, and once close sets buf to null,
 * readLine throws.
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

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public int pos;
    public final InputStream stream;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        AppMethodBeat.i(19399);
        if (in == null || charset == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(19399);
            throw nullPointerException;
        } else if (capacity < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("capacity <= 0");
            AppMethodBeat.o(19399);
            throw illegalArgumentException;
        } else if (charset.equals(IoUtils2.ASCII_CHARSET)) {
            this.stream = in;
            this.charset = charset;
            this.buf = new byte[capacity];
            AppMethodBeat.o(19399);
        } else {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Unsupported encoding");
            AppMethodBeat.o(19399);
            throw illegalArgumentException2;
        }
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(19410);
        synchronized (this.stream) {
            // A second close finds buf null and does not close the stream again.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
        AppMethodBeat.o(19410);
    }

    public boolean isEof() {
        // end is -1 only after the long-line loop cleared it and the refill then threw
        // EOFException.
        return this.end == -1;
    }

    public final void fillBuffer() throws IOException {
        AppMethodBeat.i(19455);
        // read may return fewer bytes than buf holds; pos and end change only on success. At end
        // of stream it throws, so readLine never returns null, and bytes with no closing '\n' are
        // not returned.
        int result = this.stream.read(this.buf, 0, this.buf.length);
        if (result == -1) {
            EOFException eOFException = new EOFException();
            AppMethodBeat.o(19455);
            throw eOFException;
        }
        this.pos = 0;
        this.end = result;
        AppMethodBeat.o(19455);
    }

    public String readLine() throws IOException {
        AppMethodBeat.i(19442);
        synchronized (this.stream) {
            if (this.buf == null) {
                IOException iOException = new IOException("LineReader is closed");
                AppMethodBeat.o(19442);
                throw iOException;
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            int i = this.pos;
            while (i != this.end) {
                if (this.buf[i] == (byte) 10) {
                    // For "ab\r\n" from pos 0, '\n' is at 3 and buf[2] is '\r', so the line is
                    // "ab" and pos becomes 4. The i == pos test keeps a byte before this line from
                    // being taken as its '\r'.
                    int lineEnd = (i == this.pos || this.buf[i - 1] != (byte) 13) ? i : i - 1;
                    String newString = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    AppMethodBeat.o(19442);
                    return newString;
                }
                i++;
            }
            // The initial capacity is the leftover bytes plus 80 more for the bytes of later
            // fills.
            final ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public String toString() {
                    AppMethodBeat.i(18682);
                    // Drops one trailing '\r' from the gathered bytes, which covers a '\r' at the
                    // end of one fill and a '\n' at the start of the next.
                    int length = (this.count <= 0 || this.buf[this.count - 1] != (byte) 13) ? this.count : this.count - 1;
                    try {
                        String str = new String(this.buf, 0, length, LineReader.this.charset.name());
                        AppMethodBeat.o(18682);
                        return str;
                    } catch (UnsupportedEncodingException e) {
                        AssertionError assertionError = new AssertionError(e);
                        AppMethodBeat.o(18682);
                        throw assertionError;
                    }
                }
            };
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer empty before the refill, so if fillBuffer throws, isEof reports
                // true and the next readLine tries to read again.
                this.end = -1;
                fillBuffer();
                i = this.pos;
                while (i != this.end) {
                    if (this.buf[i] == (byte) 10) {
                        // When '\n' is the first byte of the new fill, there is nothing more to
                        // add.
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        String out2 = out.toString();
                        AppMethodBeat.o(19442);
                        return out2;
                    }
                    i++;
                }
            }
        }
    }
}
