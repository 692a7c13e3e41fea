/*
 * Event with an integer code fixed at construction; isSticky always returns false.
 */
package com.baidu;

public class StickyEvent implements Event {
    public int code;

    public StickyEvent(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
