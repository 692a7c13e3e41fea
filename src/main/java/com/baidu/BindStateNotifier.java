package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens that show the account's binding state (the maker's account bound to the input
 * method's account) that it changed, so that they show it again.
 */
public final class BindStateNotifier {

    /** A screen that shows the binding state. */
    public interface Listener {
        /** The binding state changed. */
        void onBindStateChanged();
    }

    private static final BindStateNotifier INSTANCE = new BindStateNotifier();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private BindStateNotifier() {
    }

    public static BindStateNotifier getInstance() {
        return INSTANCE;
    }

    /** Adds a listener; adding one twice has no further effect. */
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that the binding state changed. */
    public void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onBindStateChanged();
        }
    }
}
