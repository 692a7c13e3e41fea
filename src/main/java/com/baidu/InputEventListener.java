/*
 * Callback for AdData events, delivered bare, with an int code, a string map or both, plus a
 * per-event priority query.
 */
package com.baidu;

import java.util.Map;

public interface InputEventListener {
    int getEventPriority(AdData adData);

    void onEvent(AdData adData);

    void onEventWithCode(AdData adData, int code);

    void onEventWithExtras(AdData adData, Map<String, String> map);

    void onEventWithParams(AdData adData, int code, Map<String, String> map);
}
