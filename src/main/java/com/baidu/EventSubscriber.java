/*
 * Registers itself with the ArEngine passed in as that engine's frame listener during
 * construction. It forwards frame error codes to an optional EventCallback as the string
 * "frame_error" plus the code written in decimal.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EventSubscriber implements MarkerInterface12, ErrorListener2 {
    public final ArEngine bus;

    public EventSubscriber(ArEngine arEngine) {
        AppMethodBeat.i(134643);
        this.bus = arEngine;
        new JsonConverter();
        register();
        AppMethodBeat.o(134643);
    }

    public void onEvent(ArFrame frame) {
    }

    public void register() {
        AppMethodBeat.i(134644);
        this.bus.setFrameListener(this);
        AppMethodBeat.o(134644);
    }

    public EventCallback callback;

    public void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFrameError(int code) {
        // Errors that arrive before setCallback is called are dropped.
        if (callback != null) {
            callback.dispatch("frame_error", String.valueOf(code));
        }
    }
}
