/*
 * A final JS bridge handler whose constructor checks the context argument with ArgChecks and wraps
 * itself in matching AppMethodBeat markers; the context is not stored.
 */
package com.baidu.input.mobsdk.wapnovel.jsbridge;

import android.content.Context;

import com.baidu.ArgChecks;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.browser.jsbridge.JSBridgeHandler;

public final class WapNovelHomeCloseHandler implements JSBridgeHandler {
    public WapNovelHomeCloseHandler(Context context) {
        ArgChecks.checkParameterIsNotNull(context, "context");
        AppMethodBeat.i(30686);
        AppMethodBeat.o(30686);
    }
}
