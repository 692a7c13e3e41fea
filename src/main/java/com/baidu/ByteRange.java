package com.baidu;

/**
 * A run of bytes in an array: where it starts and how many bytes it holds.
 */
public final class ByteRange {
    private final int offset;
    private final int length;

    public ByteRange(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
