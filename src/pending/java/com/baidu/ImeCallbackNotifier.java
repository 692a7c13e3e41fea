/*
 * Forwards an int event type to the dispatch method of the callback held by the ImeHolder
 * instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeCallbackNotifier {
    public static void notifyCallback(int type) {
        AppMethodBeat.i(106097);
        ImeHolder.getInstance().getCallback().dispatch(type);
        AppMethodBeat.o(106097);
    }
}
