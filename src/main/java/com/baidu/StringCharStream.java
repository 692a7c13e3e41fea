/*
 * Serves a string as a character stream, held as a char array with one cursor. LA reads relative
 * to the cursor, consume and seek move it, and resolve cuts out a range. mark returns -1 and
 * release ignores its marker, since the whole array stays in memory and seek can jump back
 * directly.
 */
package com.baidu;

import org.antlr.v4.runtime.IntStream;
import org.antlr.v4.runtime.misc.Interval;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StringCharStream implements ArgumentResolver {
    public char[] data;
    public int length;
    public int position;

    static {
        AppMethodBeat.i(43122);
        AppMethodBeat.o(43122);
    }

    @Override
    public void release(int marker) {
    }

    public StringCharStream(String str) {
        AppMethodBeat.i(43004);
        this.position = 0;
        this.data = str.toCharArray();
        this.length = str.length();
        AppMethodBeat.o(43004);
    }

    /**
     * A backward or equal index sets the cursor at once. A forward index advances through consume
     * and stops at length, so seeking past the end never throws; with length 5 and position 1,
     * seek(9) ends at 5.
     */
    @Override
    public void seek(int index) {
        AppMethodBeat.i(43097);
        if (index <= this.position) {
            this.position = index;
            AppMethodBeat.o(43097);
            return;
        }
        int min = Math.min(index, this.length);
        while (this.position < min) {
            consume();
        }
        AppMethodBeat.o(43097);
    }

    /**
     * Offset 1 is the char at the cursor and -1 the char before it, because a negative offset is
     * first raised by one. With position 3, LA(1) gives data[3] and LA(-1) gives data[2]. Any read
     * outside the text gives -1.
     */
    @Override
    public int LA(int offset) {
        if (offset == 0) {
            return 0;
        }
        // Negative offsets look behind the current position
        if (offset < 0) {
            offset++;
            if ((this.position + offset) - 1 < 0) {
                return -1;
            }
        }
        int current = this.position;
        if ((current + offset) - 1 >= this.length) {
            return -1;
        }
        return this.data[(current + offset) - 1];
    }

    @Override
    public int index() {
        return this.position;
    }

    @Override
    public void consume() {
        AppMethodBeat.i(43067);
        int current = this.position;
        if (current < this.length) {
            this.position = current + 1;
            AppMethodBeat.o(43067);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("cannot consume EOF");
        AppMethodBeat.o(43067);
        throw illegalStateException;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public int mark() {
        return -1;
    }

    @Override
    public String getSourceName() {
        return IntStream.UNKNOWN_SOURCE_NAME;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(43117);
        String str = new String(this.data);
        AppMethodBeat.o(43117);
        return str;
    }

    /**
     * Interval bounds are inclusive, and b is clamped to the last index. With length 5 and
     * interval 2..10, end becomes 4 and count becomes 3, giving data[2..4]. A start at or past
     * length returns an empty string.
     */
    @Override
    public String resolve(Interval interval) {
        AppMethodBeat.i(43106);
        int start = interval.a;
        int end = interval.b;
        int length = this.length;
        if (end >= length) {
            end = length - 1;
        }
        int count = (end - start) + 1;
        if (start >= this.length) {
            AppMethodBeat.o(43106);
            return "";
        }
        String str = new String(this.data, start, count);
        AppMethodBeat.o(43106);
        return str;
    }
}
