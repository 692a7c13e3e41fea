/*
 * Answers every message handed to this JsMessageHandler with a null result, whatever the command,
 * and does nothing when no callback is given.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NullResultCallback implements JsMessageHandler {
    @Override
    public void onMessage(String command, JsonCallback resultCallback) {
        AppMethodBeat.i(87328);
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
        AppMethodBeat.o(87328);
    }
}
