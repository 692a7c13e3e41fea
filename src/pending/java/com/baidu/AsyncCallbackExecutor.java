/*
 * Runs a NoteRepository2 check on the inherited executor and posts the boolean result to the
 * inherited handler, where the callback receives it. cancelCallbacks clears what is queued on that
 * handler.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AsyncCallbackExecutor extends ConfigReader {
    public Runnable pendingCallback;

    public void queryAndNotify(final String memberId, final String iMEI, final String query, final ValueCallback6<Boolean> callback) {
        AppMethodBeat.i(83344);
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(146621);
                // Arguments reach check in the order iMEI, query, memberId, not in this method's
                // parameter order.
                final boolean result = NoteRepository2.getInstance().check(iMEI, query, memberId);
                // With a null callback the check still runs, but nothing is posted.
                if (callback != null) {
                    // Deliver the result on the handler's thread
                    pendingCallback = new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            AppMethodBeat.i(147278);
                            callback.accept(Boolean.valueOf(result));
                            AppMethodBeat.o(147278);
                        }
                    };
                    handler.post(pendingCallback);
                }
                AppMethodBeat.o(146621);
            }
        });
        AppMethodBeat.o(83344);
    }

    public void cancelCallbacks() {
        AppMethodBeat.i(83348);
        // removeCallbacksAndMessages(null) drops every pending runnable and message on this
        // handler. A check already running on the executor still finishes and posts its result
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(83348);
    }
}
