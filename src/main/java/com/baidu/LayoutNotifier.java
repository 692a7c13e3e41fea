package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners that a part of the keyboard was laid out (1 the candidate panel, 2 the
 * keyboard).
 */
public final class LayoutNotifier {

    /** Hears a layout of a part. */
    public interface Listener {
        void onLayout(int part, Object source);
    }

    private static final CopyOnWriteArrayList<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private LayoutNotifier() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void dispatch(int part, Object source) {
        for (Listener listener : LISTENERS) {
            listener.onLayout(part, source);
        }
    }
}
