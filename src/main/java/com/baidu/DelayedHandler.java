/*
 * Runs delayed dialog work on the main thread through one shared handler: message 1 shows a dialog
 * 800 ms after scheduleImeCheck, and message 3 shows the elder guide dialog 360 ms after
 * scheduleDialogCheck. Each schedule call first drops any queued message of its own kind, so
 * repeated calls restart the delay instead of stacking. After any message is handled, the content
 * view of the current dialog, if it is showing, is tagged with the shared lock object. hasPending
 * later reads that tag to tell whether a dialog from this handler is on screen.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class DelayedHandler extends Handler {
    /**
     * Used only as a tag value and compared by reference in hasPending; no code here synchronizes
     * on it.
     */
    public static final Object lock;
    public static final DelayedHandler handler;

    static {
        AppMethodBeat.i(132725);
        lock = new Object();
        // Bound to the main looper, so handleMessage and the dialogs it shows run on the UI
        // thread.
        handler = new DelayedHandler(Looper.getMainLooper());
        AppMethodBeat.o(132725);
    }

    public DelayedHandler(Looper looper) {
        super(looper);
    }

    public static void scheduleImeCheck(Context context) {
        AppMethodBeat.i(132719);
        // Only the last call's context survives. For example, two calls 500 ms apart show one
        // dialog, 800 ms after the second call.
        handler.removeMessages(1);
        handler.sendMessageDelayed(Message.obtain(handler, 1, context), 800L);
        AppMethodBeat.o(132719);
    }

    public static void cancelPending() {
        AppMethodBeat.i(132722);
        // A null token clears every queued message and callback, both kind 1 and kind 3.
        handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(132722);
    }

    /**
     * True if the showing dialog's content view carries the lock tag, or if a message of kind 1 or
     * 3 is still queued.
     */
    public static boolean hasPending() {
        AppMethodBeat.i(132723);
        boolean z = true;
        Dialog dialog = AppConfig3.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            View view = AppConfig3.currentDialog.findViewById(android.R.id.content);
            if (view != null && view.getTag() == lock) {
                AppMethodBeat.o(132723);
                return true;
            }
        }
        if (handler.hasMessages(1) || handler.hasMessages(3)) {
            AppMethodBeat.o(132723);
            return z;
        } else {
            z = false;
            AppMethodBeat.o(132723);
            return z;
        }
    }

    public static void scheduleDialogCheck(Context context) {
        AppMethodBeat.i(132720);
        handler.removeMessages(3);
        handler.sendMessageDelayed(Message.obtain(handler, 3, context), 360L);
        AppMethodBeat.o(132720);
    }

    @Override
    public void handleMessage(Message message) {
        AppMethodBeat.i(132724);
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                ImeService service = ImeGlobal.imeService;
                // Reference comparison: only when the scheduled context is the IME service itself
                // does the input controller show its pending dialog; any other context goes
                // through the strategy.
                if (((Context) message.obj) == service) {
                    service.inputController.showPendingDialog();
                } else {
                    CtaDialogStrategy.showCurrentDialog();
                }
                break;
            case 3:
                new ElderGuideDialog(ImeGlobal.imeService).showDialog();
                break;
        }
        // Runs for every message, including unknown what values, and tags whichever dialog is
        // current at that moment.
        Dialog dialog = AppConfig3.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            View findViewById = AppConfig3.currentDialog.findViewById(android.R.id.content);
            if (findViewById != null) {
                findViewById.setTag(lock);
            }
        }
        AppMethodBeat.o(132724);
    }
}
