/*
 * An event whose isSticky always returns false.
 */
package com.baidu;

public class NonStickyEvent2 implements Event {

    @Override
    public boolean isSticky() {
        return false;
    }

}
