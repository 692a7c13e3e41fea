package com.baidu;

/**
 * Posted on the event bus ({@link EventBus3}) once a skin has been loaded and the keyboard,
 * candidate bar and panels have been laid out again with it. Carries nothing; it is not kept
 * for later subscribers.
 */
public class SkinReadyEvent implements Event {

    @Override
    public boolean isSticky() {
        return false;
    }
}
