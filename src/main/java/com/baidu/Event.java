package com.baidu;

/**
 * An event that the program's event bus ({@code EventBus3}) delivers to its subscribers. A sticky
 * event is also kept, by its runtime class, for subscribers that register after it was posted.
 */
public interface Event {

    /**
     * Whether the bus keeps this event for later subscribers.
     */
    boolean isSticky();
}
