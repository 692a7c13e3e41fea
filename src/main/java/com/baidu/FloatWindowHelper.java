package com.baidu;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which of the IME's floating windows (by their id) are on screen, as they report their
 * visibility; the host asks it whether any of them shows.
 */
public final class FloatWindowHelper implements VisibilityListener4 {
    private static final FloatWindowHelper INSTANCE = new FloatWindowHelper();

    private final Set<Integer> visibleIds = new HashSet<>();

    private FloatWindowHelper() {
    }

    public static FloatWindowHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void onVisibilityChanged(int id, boolean visible) {
        if (visible) {
            visibleIds.add(id);
        } else {
            visibleIds.remove(id);
        }
    }

    public synchronized boolean isVisible(int id) {
        return visibleIds.contains(id);
    }

}
