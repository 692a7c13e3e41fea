/*
 * Gives any subclass that supplies only getKey and getValue the equals, hashCode and toString
 * behavior of Map.Entry, so it compares equal to any other Map.Entry holding an equal key and
 * value, whatever that entry's class.
 */
package com.baidu;

import java.util.Map;

/*
 * Description: 可实现Map.Entry的类的基类。
 */
public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {

    /**
     * 如果指定对象是包含相等键和值的Map条目，则返回true。
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry<?, ?>)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        return java.util.Objects.equals(this.getKey(), that.getKey())
                && java.util.Objects.equals(this.getValue(), that.getValue());
    }

    /**
     * 返回此Map.Entry的哈希码值。
     */
    @Override public int hashCode() {
        K k = getKey();
        V v = getValue();
        // XOR of the key and value hashes, with null counting as 0; a key "a" (hash 97) with a
        // null value gives 97 ^ 0 = 97.
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    /**
     * 返回此Map.Entry的字符串表示。
     */
    @Override public String toString() {
        return getKey() + "=" + getValue();
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public abstract K getKey();

    /**
     *  {@inheritDoc}
     */
    @Override
    public abstract V getValue();
}
