/*
 * A mutable box around one int, read and written either through the public field or the accessors.
 */
package com.baidu;

public class IntHolder {
    public int value;

    public IntHolder(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
