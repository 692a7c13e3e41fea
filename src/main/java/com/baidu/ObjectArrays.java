/*
 * Static helpers for object arrays: a shared empty array, a resizing copy built on
 * ArrayUtils.newArray, and element null checks that throw a NullPointerException naming the first
 * null index.
 */
package com.baidu;

public final class ObjectArrays {
    public static final Object[] EMPTY = new Object[0];

    public static <T> T[] newArrayOf(T[] tArr, int i) {
        return ArrayUtils.newArray(tArr, i);
    }

    public static <T> T[] copyOf(T[] tArr, int i) {
        T[] newArrayOf = newArrayOf(tArr, i);
        // Copies min(old length, i) elements, so copyOf on a 3-element array with i = 2 keeps the
        // first two.
        System.arraycopy(tArr, 0, newArrayOf, 0, Math.min(tArr.length, i));
        return newArrayOf;
    }

    public static Object[] requireNonNullElements(Object... objArr) {
        return checkElementsAt(objArr, objArr.length);
    }

    /**
     * Checks only indices 0 to i - 1, in order. For example, [a, null, null] with i = 3 fails with
     * "at index 1".
     */
    public static Object[] checkElementsAt(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            requireNonNullAt(objArr[i2], i2);
        }
        return objArr;
    }

    public static Object requireNonNullAt(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("at index ");
        sb.append(i);
        throw new NullPointerException(sb.toString());
    }
}
