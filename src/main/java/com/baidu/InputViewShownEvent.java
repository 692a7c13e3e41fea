package com.baidu;

/**
 * Posted when the input view has been shown, so that the keyboard can reset its accessibility
 * focus.
 */
public class InputViewShownEvent implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
