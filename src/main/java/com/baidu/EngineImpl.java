package com.baidu;

/**
 * The event engine that {@link EngineProvider} hands out, built from an {@link EngineConfig}.
 */
public class EngineImpl {

    public final EngineConfig config;

    public EngineImpl(EngineConfig config) {
        this.config = config;
    }

    /** The objects that take the engine's events, in the order they came. */
    public final java.util.Set<Object> subscribers =
            java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public void register(Object subscriber) {
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscriber != null && subscribers.contains(subscriber);
    }
}
