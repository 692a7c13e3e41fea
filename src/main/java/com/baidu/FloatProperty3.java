/*
 * Base for animatable Float properties of T; subclasses supply set, and the name passed up labels
 * the property.
 */
package com.baidu;

import android.util.Property;

public abstract class FloatProperty3<T> extends Property<T, Float> {
    @Override
    public abstract void set(T obj, Float f);

    public FloatProperty3(String str) {
        super(Float.class, str);
    }
}
