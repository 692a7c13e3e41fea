package com.baidu.input.eventbus;

/** Thrown by the event bus when a subscriber or an event cannot be handled (a bad subscriber method, a failed delivery). */
public class EventBusException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public EventBusException(String message) {
        super(message);
    }

    public EventBusException(Throwable cause) {
        super(cause);
    }

    public EventBusException(String message, Throwable cause) {
        super(message, cause);
    }
}
