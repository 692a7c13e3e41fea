/*
 * Throws IndexOutOfBoundsException when toIndex is greater than size; toIndex equal to size
 * passes, because it is an exclusive end.
 */
package com.baidu;

public class RangeChecks {
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
