/*
 * Wraps each primitive in its boxed type. The boolean goes through autoboxing, while every other
 * method calls the wrapper constructor and so returns a new object on each call.
 */
package com.baidu;

public final class BoxingKt {
    public static final Boolean boxBoolean(boolean v) {
        return v;
    }

    public static final Short boxShort(short v) {
        return new Short(v);
    }

    public static final Integer boxInt(int v) {
        return new Integer(v);
    }

    public static final Long boxLong(long v) {
        return new Long(v);
    }

    public static final Float boxFloat(float v) {
        return new Float(v);
    }

    public static final Character boxChar(char v) {
        return new Character(v);
    }
}
