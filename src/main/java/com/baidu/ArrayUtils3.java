/*
 * Static helpers for null-tolerant equality, growing array capacities and binary search over the
 * sorted prefix of int and long arrays.
 */
package com.baidu;

public class ArrayUtils3 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        // Two nulls are equal through the identity check; a null first argument against a non-null
        // second gives false.
        return obj != null && obj.equals(obj2);
    }

    public static int idealByteArraySize(int i) {
        // Picks the smallest 2^k - 12, with k starting at 4, that is at least i; e.g. i = 10 skips
        // 4 and returns 20, and idealIntArraySize(3) maps 12 bytes to 20, then 5 ints.
        for (int i2 = 4; i2 < 32; i2++) {
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        return i;
    }

    public static int idealIntArraySize(int i) {
        return idealByteArraySize(i * 4) / 4;
    }

    public static int idealLongArraySize(int i) {
        return idealByteArraySize(i * 8) / 8;
    }

    public static int binarySearch(int[] iArr, int i, int i2) {
        int i3 = 0;
        int i4 = i - 1;
        while (i3 <= i4) {
            int i5 = (i3 + i4) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i3 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i4 = i5 - 1;
            }
        }
        // Only the first i elements are searched and they must be ascending; a miss returns the
        // complement of the insertion point, e.g. 4 in {1, 3, 5} returns ~2 = -3.
        return ~i3;
    }

    public static int binarySearch(long[] jArr, int i, long j) {
        int i2 = 0;
        int i3 = i - 1;
        while (i2 <= i3) {
            int i4 = (i2 + i3) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i2 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i3 = i4 - 1;
            }
        }
        return ~i2;
    }
}
