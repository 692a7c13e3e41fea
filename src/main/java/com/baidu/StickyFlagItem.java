/*
 * An Event whose isSticky always reports false.
 */
package com.baidu;

/**
 * 不支持粘性Event
 *
 */
public class StickyFlagItem implements Event {
    /**
     * @return 是否支持粘性event
     */
    @Override
    public boolean isSticky() {
        return false;
    }
}
