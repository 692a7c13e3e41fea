/*
 * Holds a single mutable byte as an Event whose isSticky always reports false.
 */
package com.baidu;

public class ByteValue implements Event {
    public byte value;

    public ByteValue(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return this.value;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
