/*
 * Event whose isSticky always returns false; it holds no state.
 */
package com.baidu;

public class NonStickyEvent5 implements Event {
    @Override  // com.baidu.Event
    public boolean isSticky() {
        return false;
    }
}
