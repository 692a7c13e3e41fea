package com.baidu;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The floating keyboard's move mode, per input method service: while the user moves the floating
 * keyboard, popups over it keep still.
 */
public final class FloatingModeHelper {
    private static final Map<Object, FloatingModeHelper> HELPERS = new WeakHashMap<>();

    private volatile boolean active;

    private FloatingModeHelper() {
    }

    /** The helper of this service (one per service). */
    public static synchronized FloatingModeHelper get(Object service) {
        FloatingModeHelper helper = HELPERS.get(service);
        if (helper == null) {
            helper = new FloatingModeHelper();
            HELPERS.put(service, helper);
        }
        return helper;
    }

    /** The floating keyboard is being moved. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean moving) {
        active = moving;
    }
}
