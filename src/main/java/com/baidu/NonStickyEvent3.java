package com.baidu;

/**
 * An event that is never sticky.
 */
public class NonStickyEvent3 implements Event {

    @Override
    public boolean isSticky() {
        // Always false. A subclass has to override this to become sticky.
        return false;
    }
}
