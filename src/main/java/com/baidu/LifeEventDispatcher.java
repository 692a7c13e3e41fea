package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands AR life events to the screens that registered: {@link Lifecycle2} listeners get
 * onArEvent, AR list presenters ({@link Listener}) get onLifeEvent. Every listener gets every
 * event with the sender's tag and filters by tag itself.
 */
public final class LifeEventDispatcher {
    /** A listener of life events. */
    public interface Listener {
        void onLifeEvent(ArLifeEvent event, String tag, Object data);
    }

    private static final LifeEventDispatcher INSTANCE = new LifeEventDispatcher();

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public static LifeEventDispatcher getInstance() {
        return INSTANCE;
    }

    /** Registers a listener once. */
    public void register(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** Sends an event without tag or data. */
    public void dispatch(ArLifeEvent event) {
        dispatchWithData(event, null, null);
    }

    public void dispatchWithData(ArLifeEvent event, String tag, Object data) {
        for (Object listener : listeners) {
            if (listener instanceof Lifecycle2) {
                ((Lifecycle2) listener).onArEvent(event, tag, data);
            }
            if (listener instanceof Listener) {
                ((Listener) listener).onLifeEvent(event, tag, data);
            }
        }
    }
}
