/*
 * Wraps an int array reference, stored and returned as given without copying; the no-argument
 * constructor leaves it null.
 */
package com.baidu;

public class IntArrayHolder {
    public int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }

    public int[] getValues() {
        return this.values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public IntArrayHolder() {
    }
}
