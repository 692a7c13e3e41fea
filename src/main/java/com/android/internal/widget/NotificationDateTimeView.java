/*
 * A TextView subclass whose two constructors, its instance setters for a time and for relative
 * display, and its static setters for a Handler and a global refresh flag all throw a
 * RuntimeException; none of them stores any state.
 */
package com.android.internal.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotificationDateTimeView extends TextView {
    public NotificationDateTimeView(Context context) {
        super(null);
        // Constructors record only an exit mark with AppMethodBeat.o, with no entry mark, before
        // throwing.
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16495);
        throw e;
    }

    public NotificationDateTimeView(Context context, AttributeSet attrs) {
        super(null);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16497);
        throw e;
    }

    public void setTime(long time) {
        // Each method records entry and exit under the same id before the throw, so a trace shows
        // both marks for the failing call.
        AppMethodBeat.i(16502);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16502);
        throw e;
    }

    public void showRelativeTime(boolean relative) {
        AppMethodBeat.i(16506);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16506);
        throw e;
    }

    public static void setReceiverHandler(Handler handler) {
        AppMethodBeat.i(16510);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16510);
        throw e;
    }

    public static void setEnableGlobalFresh(Context context, boolean enable) {
        AppMethodBeat.i(16518);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16518);
        throw e;
    }
}
