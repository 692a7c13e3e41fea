package com.baidu;

/**
 * The host's layout flags when nothing turns them on: the layout feature is off and the views
 * draw with square corners.
 */
public class DefaultLayoutFlags implements LayoutFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isRoundCornerEnabled() {
        return false;
    }
}
