/*
 * Abstract accessor that reads and writes one float on a target object; the constructor's string
 * is discarded.
 */
package com.baidu;

public abstract class FloatProperty2<T> {
    public abstract float getValue(T t);

    public abstract void setValue(T t, float f);

    public FloatProperty2(String str) {
    }
}
