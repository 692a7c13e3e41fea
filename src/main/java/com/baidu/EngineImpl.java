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
    /**
     * Hands the event to every registered object: each of its public methods marked
     * {@link Subscribe} whose one parameter takes the event's type is called with it. The tag
     * names the kind of event (e.g. "fab_state_change") for the log; the handlers are picked by
     * type. A handler that throws does not stop the others.
     */
    /** Hands the event to its handlers, the event's class naming its kind. */
    public void post(Object event) {
        post(event == null ? null : event.getClass().getSimpleName(), event);
    }

    public void post(String tag, Object event) {
        if (event == null) {
            return;
        }
        Object[] targets;
        synchronized (subscribers) {
            targets = subscribers.toArray();
        }
        for (Object target : targets) {
            for (java.lang.reflect.Method method : target.getClass().getMethods()) {
                if (!method.isAnnotationPresent(Subscribe.class)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    android.util.Log.w("EngineImpl", "handler of " + tag + " failed", e);
                }
            }
        }
    }
}
