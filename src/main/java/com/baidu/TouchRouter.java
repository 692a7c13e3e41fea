package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the keyboard's touches to the handlers that asked for them before the keymap sees them
 * (a gesture that runs over the keyboard, a guide). The first handler that takes a touch ends it.
 */
public final class TouchRouter {
    /** A handler that may take a keyboard touch. */
    public interface Handler {
        /** Takes the touch that the tracker describes; true when it is consumed. */
        boolean onTouch(PointerHandler tracker);

        /** Whether the handler is in the middle of its own work and the keyboard waits. */
        boolean isBusy();
    }

    private static final TouchRouter INSTANCE = new TouchRouter();

    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();

    private TouchRouter() {
    }

    public static TouchRouter getInstance() {
        return INSTANCE;
    }

    public void add(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void remove(Handler handler) {
        handlers.remove(handler);
    }

    public boolean intercept(PointerHandler tracker) {
        for (Handler handler : handlers) {
            if (handler.onTouch(tracker)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBusy() {
        for (Handler handler : handlers) {
            if (handler.isBusy()) {
                return true;
            }
        }
        return false;
    }
}
