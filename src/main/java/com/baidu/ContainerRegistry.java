package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * View containers registered by key, for code that must add views to a part of the keyboard it
 * holds no reference to ({@link CandidateOverlay} asks for "KEY_CAND", the candidate area).
 * The owner of the area calls {@link #register} when it is made (the service registers its
 * input view's root under "KEY_CAND") and {@link #unregister} when it goes.
 */
public final class ContainerRegistry {
    /** The key of the candidate area's container. */
    public static final String KEY_CAND = "KEY_CAND";

    private static final Map<String, ViewContainer> CONTAINERS = new HashMap<>();

    private ContainerRegistry() {
    }

    public static synchronized void register(String key, ViewContainer container) {
        CONTAINERS.put(key, container);
    }

    /** Drops the container under {@code key} if it is still {@code container}. */
    public static synchronized void unregister(String key, ViewContainer container) {
        if (CONTAINERS.get(key) == container) {
            CONTAINERS.remove(key);
        }
    }

    /** The container registered under {@code key}, or null. */
    public static synchronized ViewContainer get(String key) {
        return CONTAINERS.get(key);
    }
}
