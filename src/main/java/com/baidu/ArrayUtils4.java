package com.baidu;

import java.lang.reflect.Array;

public final class ArrayUtils4 {
  /**
   * Capacity rule: sizes up to 4 grow to 8, larger sizes double. For example, 3 becomes 8 and 8
   * becomes 16.
   */
  public static int growSize(int currentSize) {
    return currentSize <= 4 ? 8 : currentSize * 2;
  }

    /**
     * currentSize is the number of used slots. Only those are copied. Callers must keep the
     * returned array, because it may be a new one.
     */
    public static <T> T[] append(T[] array, int currentSize, T element) {
        if (currentSize + 1 > (array).length) {
            @SuppressWarnings("unchecked") // This generic array created here
            // has the same runtime type as the array passed in. Therefore the
            // cast to T[] is safe.
            T[] newArray = (T[]) Array.newInstance(
                    array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > (array).length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }
}
