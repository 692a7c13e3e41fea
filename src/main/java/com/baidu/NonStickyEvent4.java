/*
 * An event type whose isSticky always returns false.
 */
package com.baidu;

public final class NonStickyEvent4 implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
