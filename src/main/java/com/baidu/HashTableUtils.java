package com.baidu;

/**
 * Static methods to manipulate a standard hashtable supporting upsizing.
 */

public final class HashTableUtils {

    public static int MAX_TABLE_SIZE = 1073741824;

    /**
     * @param hash 哈希值
     * @return 较平均的哈希值
     *
     */
    public static int smearHash(int hash) {
        // Multiply, rotate, multiply spreads the bits of weak hash codes so that the low bits a
        // power-of-two table uses still vary.
        return 461845907 * Integer.rotateLeft(-862048943 * hash, 15);
    }

    /**
     * @param obj 对象
     * @return 对象hashCode的较平均的值，如果对象为null，则hashCode为0。
     *
     */
    public static int smearHashCode(Object obj) {
        return smearHash(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Returns the minimum table size to support expectedSize elements, and guarantees
     * a maxload lower than the parameter.
     *
     * @param expectedSize number of elements expected in the table.
     * @param loadFactor 要求的哈希表的最大负载因子
     * @return 满足要求的哈希表的大小
     *
     */
    public static int chooseTableSize(int expectedSize, double loadFactor) {
        // Sizes are powers of two and at least 2. Example: 10 elements at 0.75 gives highestOneBit
        // 8, and 8 * 0.75 = 6 < 10, so the size is 16.
        int size = Math.max(expectedSize, 2);
        int tableSize = Integer.highestOneBit(size);
        if(size > (int) (loadFactor * (double) tableSize)) {
            tableSize <<= 1;
            // Doubling 1073741824 overflows to a negative int, which is replaced by
            // MAX_TABLE_SIZE.
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        } else {
            return tableSize;
        }
    }

    /**
     * 是否需要重构
     *
     * @param elemNum 元素个数
     * @param tableSize 表格大小
     * @param loadFactor 最大负载因子
     */
    public static boolean needsResize(int elemNum, int tableSize, double loadFactor) {
        // Never asks for growth once the table has reached MAX_TABLE_SIZE.
        return elemNum > (loadFactor * (double) tableSize) && tableSize < MAX_TABLE_SIZE;
    }
}
