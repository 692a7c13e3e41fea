/*
 * Handler that holds its target only through a WeakReference, so queued messages do not keep the
 * target reachable. handleMessage runs onPreHandleMessage for every message, and onHandleMessage,
 * with the target, only while the target has not been collected.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    public WeakReference<T> target;

    public WeakHandler(T referent) {
        AppMethodBeat.i(146980);
        this.target = new WeakReference<>(referent);
        AppMethodBeat.o(146980);
    }

    public WeakHandler(Looper looper, T referent) {
        super(looper);
        AppMethodBeat.i(146982);
        this.target = new WeakReference<>(referent);
        AppMethodBeat.o(146982);
    }

    public final boolean isTargetCleared() {
        boolean cleared;
        AppMethodBeat.i(146985);
        // A null reference field counts as not cleared; only a reference whose target was
        // collected returns true.
        if (this.target == null || this.target.get() != null) {
            cleared = false;
        } else {
            cleared = true;
        }
        AppMethodBeat.o(146985);
        return cleared;
    }

    @Override
    public final void handleMessage(Message message) {
        AppMethodBeat.i(146984);
        // The base Handler call comes first, and the pre-hook runs even after the target is gone.
        super.handleMessage(message);
        onPreHandleMessage(message);
        if (isTargetCleared()) {
            AppMethodBeat.o(146984);
            return;
        }
        onHandleMessage(message, this.target.get());
        AppMethodBeat.o(146984);
    }

    public void onPreHandleMessage(Message message) {
    }

    public void onHandleMessage(Message message, T referent) {
    }
}
