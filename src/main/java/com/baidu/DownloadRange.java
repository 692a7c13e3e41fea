/*
 * Tracks progress through one byte range of a download: a fixed absolute start, a length, and an
 * AtomicLong offset relative to start that callers move forward with advance. Because the offset
 * is atomic, one thread can read positions while another advances it. Every traced method pairs
 * AppMethodBeat.i and AppMethodBeat.o with the same number on each exit path, including before a
 * throw.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadRange {
    public final long contentLength;
    public final AtomicLong offset;
    public int segmentIndex;
    public final long start;

    public DownloadRange(int segmentIndex, long start, long contentLength) {
        this(segmentIndex, start, contentLength, 0);
    }

    public void advance(long increment) {
        AppMethodBeat.i(40);
        // The add happens before the check, so on overflow the offset is already past the length
        // when the exception is thrown; a length of zero or less turns the check off.
        long newOffset = this.offset.addAndGet(increment);

        if (newOffset > this.contentLength && this.contentLength > 0) {
            IllegalStateException illegalStateException = new IllegalStateException("Offset is Larger than content length.");
            AppMethodBeat.o(40);

            throw illegalStateException;
        }
        AppMethodBeat.o(40);
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public long getOffset() {
        AppMethodBeat.i(19);
        long currentOffset = this.offset.get();
        AppMethodBeat.o(19);

        return currentOffset;
    }

    public long getAbsolutePosition() {
        AppMethodBeat.i(29);
        long absPos = this.start + this.offset.get();
        AppMethodBeat.o(29);

        return absPos;
    }

    public long getEndPosition() {
        // Inclusive end: start 100 with length 50 gives 149.
        return (this.start + this.contentLength) - 1;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(55);
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.start);
        sb.append(", ");
        sb.append(getEndPosition());
        sb.append(")");
        sb.append("-current:");
        sb.append(this.offset);
        String sb2 = sb.toString();
        AppMethodBeat.o(55);

        return sb2;
    }

    public DownloadRange(int segmentIndex, long start, long contentLength, long offset) {
        AppMethodBeat.i(17);

        // contentLength is not checked here, so zero or negative lengths are accepted.
        if (start < 0 || offset < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(17);

            throw illegalArgumentException;
        }
        this.segmentIndex = segmentIndex;
        this.start = start;
        this.contentLength = contentLength;
        this.offset = new AtomicLong(offset);

        AppMethodBeat.o(17);
    }

    public DownloadRange copy() {
        AppMethodBeat.i(50);
        // The copy gets its own AtomicLong holding the offset read now, so later advances on
        // either object do not affect the other.
        DownloadRange downloadRange = new DownloadRange(this.segmentIndex, this.start, this.contentLength, this.offset.get());
        AppMethodBeat.o(50);

        return downloadRange;
    }
}
