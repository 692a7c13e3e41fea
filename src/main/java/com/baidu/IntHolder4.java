/*
 * Mutable box for one int, readable and writable through the field or accessors.
 */
package com.baidu;

public class IntHolder4 {
    public int value;

    public IntHolder4(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
