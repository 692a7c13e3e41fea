package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands key codes of the keyboard's own controls (menu items, cards) to the listeners that
 * registered for them, newest first; the first listener that takes a code ends the dispatch.
 */
public class KeyDispatcher {

    /** Takes key codes. */
    public interface KeyListener {
        boolean onKey(int code);
    }

    private static final KeyDispatcher INSTANCE = new KeyDispatcher();

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public static KeyDispatcher getInstance() {
        return INSTANCE;
    }

    /** Registers a listener once; objects that are no {@link KeyListener} are kept but never called. */
    public void register(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(0, listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** True when a listener took the code. */
    public boolean dispatch(int code) {
        for (Object listener : listeners) {
            if (listener instanceof KeyListener && ((KeyListener) listener).onKey(code)) {
                return true;
            }
        }
        return false;
    }
}
