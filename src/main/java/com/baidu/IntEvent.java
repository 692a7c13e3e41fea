/*
 * An event holding a mutable int value; isSticky always returns false.
 */
package com.baidu;

public class IntEvent implements Event {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
