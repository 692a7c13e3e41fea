package com.baidu.simeji;

/**
 * Hears the events that SimejiSubscriber hands out, one call per event of a type it was added for.
 */
public interface ISimejiObserver {

    /** The events that observers can be added for. */
    enum EventType {
        KEY_START,
        KEY_FINISH
    }

    void onDispose(EventType eventType);
}
