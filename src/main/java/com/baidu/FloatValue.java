package com.baidu;

/**
 * A mutable box for one float, starting at 0.
 */
public final class FloatValue {

    public float value = 0;

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
