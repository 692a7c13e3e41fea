/*
 * An event carrying one int value; it is never sticky.
 */
package com.baidu;

public class IntEvent2 implements Event {

    public int value;

    public IntEvent2(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    @Override // com.baidu.Event
    public boolean isSticky() {
        return false;
    }
}
