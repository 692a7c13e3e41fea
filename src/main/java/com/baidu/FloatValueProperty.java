/*
 * Abstract accessor that gets and sets one float value on a T.
 */
package com.baidu;

public abstract class FloatValueProperty<T> {
    public abstract float get(T t);

    public abstract void set(T t, float f);

    public FloatValueProperty(String str) {
    }
}
