/*
 * An Event whose isSticky always returns false, with no other behavior.
 */
package com.baidu;

public class NonStickyMarker implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
