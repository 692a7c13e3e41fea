/*
 * Wraps a Kotlin Throwable handler so it runs at most once, even under concurrent calls. d flips
 * the volatile _invoked flag from 0 to 1 with an atomic compare-and-set, and invoke adapts the
 * Function1 call to d.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceInvoker extends rcc {
    public static final AtomicIntegerFieldUpdater _invoked$FU;
    public final Function1<Throwable, Unit> handler;
    public volatile int _invoked = 0;

    static {
        AppMethodBeat.i(58687);
        // The updater finds the field by the name "_invoked", which must stay a volatile int, or
        // class initialization fails.
        AtomicIntegerFieldUpdater<OnceInvoker> newUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvoker.class, "_invoked");
        _invoked$FU = newUpdater;
        AppMethodBeat.o(58687);
    }

    public OnceInvoker(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    // Runs the handler only on the first call.
    @Override // com.baidu.rcc
    public void d(Throwable cause) {
        AppMethodBeat.i(58678);
        // The flag is set before the handler runs, so a handler that throws is never retried.
        if (_invoked$FU.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
        AppMethodBeat.o(58678);
    }

    @Override
    public Object invoke(Object cause) {
        AppMethodBeat.i(58683);
        // A non-Throwable argument throws ClassCastException here, while null passes through to
        // the handler.
        d((Throwable) cause);
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(58683);
        return unit;
    }
}
