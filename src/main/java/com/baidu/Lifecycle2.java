package com.baidu;

/**
 * A listener of LifeEventDispatcher that takes AR events addressed by tag: it answers its tag and
 * gets every event with the tag the sender gave (it checks the tag itself).
 */
public interface Lifecycle2 {
    String getArTag();

    void onArEvent(ArLifeEvent event, String tag, Object data);
}
