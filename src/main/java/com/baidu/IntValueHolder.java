/*
 * Mutable box for one int, exposed both as a public field and through accessors.
 */
package com.baidu;

public class IntValueHolder {
    public int value;

    public IntValueHolder(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
