/*
 * A single-method listener that receives one Event per call.
 */
package com.baidu;

public interface EventCallback2 {

    void onEvent(Event event);
}
