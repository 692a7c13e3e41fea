/*
 * Reads "key=value" lines from a byte range and matches keys and values against string tables.
 * setText loads bytes from FileUtils8.readFileBytes, while setBuffer takes part of a given array;
 * both reset position to the start of the range. seekNextEntry stores the bounds of the next
 * entry, and indexOfKey, indexOfValue, getValue and getValueBytes read those bounds. Those readers
 * therefore need a prior seekNextEntry call that returned false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

public class KeyValueReader {
    public byte[] buffer;
    public String text;
    public int position = 0;
    public int keyStart;
    /**
     * Index of the last '=' on the line, because the scan overwrites it at each '=': "a=b=c" has
     * key "a=b" and value "c".
     */
    public int separatorIndex;
    public int lineEnd;
    public int rangeStart;
    public int rangeEnd;
    public byte[] valueBuffer;

    public void setText(String str) {
        AppMethodBeat.i(35675);
        this.text = str;
        this.buffer = FileUtils8.readFileBytes(this.text);
        this.rangeStart = 0;
        byte[] bArr = this.buffer;
        this.rangeEnd = bArr == null ? -1 : bArr.length;
        this.position = this.rangeStart;
        AppMethodBeat.o(35675);
    }

    /**
     * Gives the index of the first table string equal to the bytes of [i, i + i2), after spaces
     * and high-bit bytes are trimmed from both ends. Each char is compared to one byte. It gives
     * -1 on null input, a bad or all-trimmed range, or no match. Example: " ab " against {"x",
     * "ab"} gives 1.
     */
    public final int indexOfMatch(String[] strArr, byte[] bArr, int i, int i2) {
        AppMethodBeat.i(35737);
        if (strArr == null || bArr == null || i2 <= 0 || i + i2 > bArr.length) {
            AppMethodBeat.o(35737);
            return -1;
        }
        // Trim spaces and non-ASCII bytes on both ends of the range
        int end = i + i2;
        int first = i;
        while (first < end && (bArr[first] == ' ' || bArr[first] < (byte) 0)) {
            first++;
        }
        int last = end - 1;
        while (last >= first && (bArr[last] == ' ' || bArr[last] < (byte) 0)) {
            last--;
        }
        int length = last - first + 1;
        for (int index = 0; index < strArr.length; index++) {
            String str = strArr[index];
            if (length > 0 && str.length() == length) {
                boolean matches = true;
                for (int j = 0; j < length; j++) {
                    if (str.charAt(j) != bArr[j + first]) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    AppMethodBeat.o(35737);
                    return index;
                }
            }
        }
        AppMethodBeat.o(35737);
        return -1;
    }

    // Moves to the next "key=value" line; returns true when no entry is left.
    public boolean seekNextEntry() {
        AppMethodBeat.i(35709);
        if (this.buffer == null) {
            AppMethodBeat.o(35709);
            return true;
        }
        int end = this.rangeEnd;
        int entryEnd = this.position;
        if (entryEnd >= end) {
            AppMethodBeat.o(35709);
            return true;
        }
        int start;
        // Skips CR and LF bytes, including the LF left behind after a CRLF line.
        for (start = entryEnd; start < end; start++) {
            if (this.buffer[start] != 13 && this.buffer[start] != 10) {
                break;
            }
        }
        int separator = entryEnd;
        int index;
        for (index = start; index < end; index++) {
            if (this.buffer[index] == 61) {
                separator = index;
            } else if (this.buffer[index] == 13 || this.buffer[index] == 10) {
                entryEnd = index - 1;
                break;
            }
        }
        // The last line of the range has no break after it; if it holds an '=', it ends at the
        // last byte of the range.
        if (index == end && entryEnd <= start && separator > start) {
            entryEnd = end - 1;
        }
        // An entry needs a byte before and a byte after the '=', so "=x" and "a=" are skipped.
        // Example: "\na=1\n" gives keyStart 1, separatorIndex 2, lineEnd 3 and position 5, where
        // the next call returns true.
        if (entryEnd > start && separator > start && entryEnd > separator) {
            this.keyStart = start;
            this.separatorIndex = separator;
            this.lineEnd = entryEnd;
            this.position = index + 1;
            AppMethodBeat.o(35709);
            return false;
        }
        this.position = index + 1;
        boolean seekNextEntry = seekNextEntry();
        AppMethodBeat.o(35709);
        return seekNextEntry;
    }

    /**
     * Counts the bytes after the '=' through lineEnd: separatorIndex 2 and lineEnd 3 give 1.
     */
    public int getValueLength() {
        return this.lineEnd - this.separatorIndex;
    }

    public void setBuffer(byte[] bArr, int i, int i2) {
        this.buffer = bArr;
        this.rangeStart = i;
        this.rangeEnd = i2;
        this.position = this.rangeStart;
    }

    public int indexOfKey(String[] strArr) {
        AppMethodBeat.i(35714);
        byte[] bArr = this.buffer;
        int i = this.keyStart;
        int indexOfMatch = indexOfMatch(strArr, bArr, i, this.separatorIndex - i);
        AppMethodBeat.o(35714);
        return indexOfMatch;
    }

    public int indexOfValue(String[] strArr) {
        AppMethodBeat.i(35721);
        byte[] bArr = this.buffer;
        int i = this.separatorIndex;
        int indexOfMatch = indexOfMatch(strArr, bArr, i + 1, this.lineEnd - i);
        AppMethodBeat.o(35721);
        return indexOfMatch;
    }

    public String getValue() {
        AppMethodBeat.i(35771);
        try {
            String trim = new String(this.buffer, this.separatorIndex + 1, getValueLength(), "UTF-8").trim();
            AppMethodBeat.o(35771);
            return trim;
        } catch (UnsupportedEncodingException unused) {
            AppMethodBeat.o(35771);
            return null;
        }
    }

    /**
     * Reuses one buffer of at least 32 bytes, grown to the value's length when needed. Only its
     * first getValueLength() bytes hold the current value, and the result is null if nothing was
     * ever copied.
     */
    public byte[] getValueBytes() {
        AppMethodBeat.i(35754);
        int valueLength = getValueLength();
        if (valueLength > 0) {
            if (this.valueBuffer == null) {
                this.valueBuffer = new byte[Math.max(32, valueLength)];
            } else if (32 < valueLength && this.valueBuffer.length < valueLength) {
                byte[] bArr = new byte[valueLength];
                System.arraycopy(this.valueBuffer, 0, bArr, 0, this.valueBuffer.length);
                this.valueBuffer = bArr;
            }
            for (int i = 0; i < valueLength; i++) {
                this.valueBuffer[i] = this.buffer[this.separatorIndex + 1 + i];
            }
        }
        byte[] bArr2 = this.valueBuffer;
        AppMethodBeat.o(35754);
        return bArr2;
    }

    /**
     * Sums the decimal digits among the first i bytes and skips every other byte, so "4a2" gives
     * 42 and "-7" gives 7.
     */
    public static int parseInt(byte[] bArr, int i) {
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            if (48 <= bArr[i3] && bArr[i3] <= 57) {
                i2 = ((i2 * 10) + bArr[i3]) - 48;
            }
        }
        return i2;
    }
}
