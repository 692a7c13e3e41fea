/*
 * Holds a binary search over a prefix of an int array, plus shared empty arrays.
 */
package com.baidu;

public class ArrayUtils2 {

    public static final int[] EMPTY_INTS = new int[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int binarySearch(int array[], int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // A missing value gives a negative result that encodes the insertion point: {1,3,5} with
        // size 3 and value 4 returns ~2, which is -3.
        return ~lo;  // value not present
    }
}
