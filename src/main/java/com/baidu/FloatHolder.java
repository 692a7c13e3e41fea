/*
 * Mutable float box starting at 0, with plain accessors.
 */
package com.baidu;

public final class FloatHolder {
    public float value = 0.0f;

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }
}
