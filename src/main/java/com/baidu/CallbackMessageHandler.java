/*
 * Turns Messages into calls on the StatusListener2 held by WeakHandler2: what 0 resets, 1 hides
 * and 2 shows.
 */
package com.baidu;

import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CallbackMessageHandler extends WeakHandler2<StatusListener2> {

    public CallbackMessageHandler(StatusListener2 reference) {
        super(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(152849);
        StatusListener2 listener = getReference();
        // Drops the message when no listener is available; any other what value is ignored as
        // well.
        if (listener == null) {
            AppMethodBeat.o(152849);
            return;
        }
        switch (msg.what) {
            case 0:
                listener.onReset();
                break;
            case 1:
                listener.onHide();
                break;
            case 2:
                listener.onShow();
                break;
        }
        AppMethodBeat.o(152849);
    }
}
