/*
 * Wraps a FormHttpClient built from the given context and handler, and forwards form posts to it,
 * returning the client's response string unchanged.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FormRequestSender {
    public Context context;
    public FormHttpClient requestSender;

    public FormRequestSender(Context context, Handler handler) {
        AppMethodBeat.i(12795);
        this.requestSender = new FormHttpClient(context, handler);
        this.context = context;
        AppMethodBeat.o(12795);
    }

    public String postToServerForm(String request, byte[] body) {
        AppMethodBeat.i(12797);
        if (request != null) {
            // The third argument is always null here, so callers cannot pass anything extra
            // through this wrapper.
            String response = this.requestSender.postForm(request, body, null);
            AppMethodBeat.o(12797);
            return response;
        }
        // A null request is rejected before reaching the client, and the trace exit is recorded
        // before the throw so the entry mark still gets its matching exit.
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("postToServerForm request null");
        AppMethodBeat.o(12797);
        throw illegalArgumentException;
    }
}
