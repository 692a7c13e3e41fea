/*
 * Binary search over part of a sorted int array, plus a lookup that maps an index to a position in
 * the array returned by SegmentedByteString.u().
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import okio.SegmentedByteString;

public final class SegmentSearchKt {
    public static final int binarySearchInts(int[] array, int value, int startIndex, int endIndex) {
        AppMethodBeat.i(64092);
        Preconditions4.checkNotNullParameter(array, "$this$binarySearch");
        int lowIndex = startIndex;
        int highIndex = endIndex - 1;
        while (lowIndex <= highIndex) {
            // The unsigned shift halves the sum without overflow, even for large indices.
            int midIndex = (lowIndex + highIndex) >>> 1;
            int midValue = array[midIndex];
            if (midValue < value) {
                lowIndex = midIndex + 1;
            } else if (midValue <= value) {
                AppMethodBeat.o(64092);
                return midIndex;
            } else {
                highIndex = midIndex - 1;
            }
        }
        AppMethodBeat.o(64092);
        // A miss returns -(insertion point) - 1: searching [3, 7, 10] for 8 gives -3.
        return -lowIndex - 1;
    }

    public static final int findSegmentIndex(SegmentedByteString byteString, int index) {
        AppMethodBeat.i(64097);
        Preconditions4.checkNotNullParameter(byteString, "$this$segment");
        // Searches for index + 1 across the first v().length entries. A hit is returned as it is,
        // and a miss becomes its insertion point through ~result. If u() starts [5, 12, 20], index
        // 4 finds 5 at position 0, while index 5 searches for 6 and yields 1.
        int result = binarySearchInts(byteString.u(), index + 1, 0, byteString.v().length);
        if (result >= 0) {
            int i = result;
            AppMethodBeat.o(64097);
            return i;
        }
        int i2 = ~result;
        AppMethodBeat.o(64097);
        return i2;
    }
}
