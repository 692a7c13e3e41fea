/*
 * Adapts android.util.Property to int values: set unboxes the Integer and forwards it to
 * setIntValue, so a null value throws NullPointerException.
 */
package com.baidu;

import android.util.Property;

public abstract class IntProperty2<T> extends Property<T, Integer> {
    public IntProperty2(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setIntValue(object, value.intValue());
    }

    public abstract void setIntValue(T object, int value);
}
