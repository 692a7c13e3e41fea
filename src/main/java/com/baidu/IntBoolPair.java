/*
 * Mutable holder that pairs an int count with a boolean flag; both are public fields set by the
 * constructor.
 */
package com.baidu;

public class IntBoolPair {
    public int count;
    public boolean enabled;

    public IntBoolPair(int count2, boolean bool) {
        this.count = count2;
        this.enabled = bool;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
