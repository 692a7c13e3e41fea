package com.baidu;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The keyboard states published to other modules (keys in {@link StateKeys}): each key holds a
 * boolean, and listeners hear every change.
 */
public final class StateStore {
    /** Told when a state changes. */
    public interface Listener {
        void onStateChanged(String key, boolean value);
    }

    private static final StateStore INSTANCE = new StateStore();

    private final Map<String, Boolean> states = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private StateStore() {
    }

    public static StateStore getInstance() {
        return INSTANCE;
    }

    /** Sets a state; listeners hear it only when the value changes. */
    public void setState(String key, boolean value) {
        if (key == null) {
            return;
        }
        Boolean old = states.put(key, value);
        if (old == null || old != value) {
            for (Listener listener : listeners) {
                listener.onStateChanged(key, value);
            }
        }
    }

    /** A state's value; def while it was never set. */
    public boolean getState(String key, boolean def) {
        Boolean value = key == null ? null : states.get(key);
        return value == null ? def : value;
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
