/*
 * An Event that reports itself as not sticky by returning false.
 */
package com.baidu;

public class NonStickyEvent implements Event {
    @Override // com.baidu.Event
    public boolean isSticky() {
        return false;
    }
}
