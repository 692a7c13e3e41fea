/*
 * Growable list of primitive ints backed by an array that doubles in size, so values are not
 * boxed. Live elements occupy elements[0..size); removeAt and clear zero the slots beyond size,
 * and equals, hashCode and toArray read only the live range. add grows the array through
 * ensureCapacity when it is full, and removeAt reuses get for its bounds check.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class IntArrayList {
    /**
     * Starts as the shared empty array; the first add replaces it with a capacity of 4.
     */
    public int[] elements = EMPTY;
    public int size;

    public final void add(int i) {
        AppMethodBeat.i(45545);
        // The array is full, so it grows to at least size + 1; from an empty list the first add
        // gives a capacity of 4.
        if (elements.length == size) {
            ensureCapacity(size + 1);
        }
        elements[size++] = i;
        AppMethodBeat.o(45545);
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    /**
     * 获取在该列表中指定位置的元素。
     *
     * @param index 索引
     *
     * @return 指定位置的元素
     */
    public final int get(int index) {
        AppMethodBeat.i(45585);
        // Checks against size, not the array length, so spare capacity slots cannot be read.
        if (index < 0 || index >= size) {
            IndexOutOfBoundsException ex = new IndexOutOfBoundsException();
            AppMethodBeat.o(45585);
            throw ex;
        }

        int i = elements[index];
        AppMethodBeat.o(45585);
        return i;
    }

    /**
     * 删除在该列表中指定位置的元素。将所有后续元素向左移动（把它们的索引减1）。
     *
     * @param index 索引
     * @return 删除的元素
     *
     */
    public final int removeAt(int index) {
        AppMethodBeat.i(45612);
        int i = get(index);
        // Shifts size - index - 1 elements left by one; e.g. with size 5 and index 1, elements
        // 2..4 move into 1..3, then the old last slot is zeroed.
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[size - 1] = 0;
        --size;
        AppMethodBeat.o(45612);
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof IntArrayList)) {
            return false;
        } else {
            IntArrayList other = (IntArrayList) obj;
            if (size != other.size) {
                return false;
            }
            // Compares only the live prefix, so lists with different capacities but equal contents
            // are equal.
            for (int index = 0; index < size; ++index) {
                if (elements[index] != other.elements[index]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same formula as List.hashCode over the values; e.g. [1, 2] gives 31*(31*1+1)+2 = 994.
        int result = 1;
        for (int index = 0; index < size; ++index) {
            int i = elements[index];
            result = 31 * result + i;
        }
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(45666);
        String str = Arrays.toString(toArray());
        AppMethodBeat.o(45666);
        return str;
    }

    /**
     * 如果你知道列表将要持有的估计的元素数目 size，调用该方法来确保底层的数据结构容量是所期望的。
     *
     * @param size 元素的目标数
     */
    public final void ensureCapacity(int size) {
        AppMethodBeat.i(45692);
        // Rejects negative targets and any target above Integer.MAX_VALUE - 8, the largest
        // capacity this list allows.
        if (size < 0 || size > 2147483639) {
            OutOfMemoryError error = new OutOfMemoryError();
            AppMethodBeat.o(45692);
            throw error;
        }
        // Doubling starts from the current length, or from 4 for an empty array; e.g. length 4 and
        // target 9 gives 8, then 16.
        int current = elements.length == 0 ? 4 : elements.length;
        int newCapacity = current;

        while (newCapacity < size) {
            newCapacity *= 2;
            // Doubling past the int range turns negative, so the capacity is clamped to the
            // maximum instead.
            if (newCapacity < 0 || newCapacity > 2147483639) {
                newCapacity = 2147483639;
            }
        }

        elements = Arrays.copyOf(elements, newCapacity);
        AppMethodBeat.o(45692);
    }

    public final int size() {
        return size;
    }

    /**
     * 删除列表中的所有元素。操作完成后，列表为空。
     */
    public final void clear() {
        AppMethodBeat.i(45636);
        // Zeroes only the live range and keeps the capacity for reuse.
        Arrays.fill(elements, 0, size, 0);
        size = 0;
        AppMethodBeat.o(45636);
    }

    public static int[] EMPTY = new int[0];

    /**
     * 返回包含列表当前元素的数组。
     */
    public final int[] toArray() {
        AppMethodBeat.i(45641);
        // An empty list returns the shared EMPTY array; otherwise the result is a copy trimmed to
        // size, so changes to it don't affect the list.
        if (size == 0) {
            int[] result = EMPTY;
            AppMethodBeat.o(45641);
            return result;
        } else {
            int[] result = Arrays.copyOf(elements, size);
            AppMethodBeat.o(45641);
            return result;
        }
    }
}
