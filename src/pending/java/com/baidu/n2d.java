package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.internal.subscriptions.SequentialSubscription;

/**
 * Null is rejected with IllegalArgumentException before it reaches the wrapped
 * SequentialSubscription.
 */
public final class n2d implements hzc {
    public final SequentialSubscription subscription;

    public n2d() {
        AppMethodBeat.i(95935);
        subscription = new SequentialSubscription();
        AppMethodBeat.o(95935);
    }

    public void set(hzc subscription) {
        AppMethodBeat.i(95943);
        if (subscription == null) {
            IllegalArgumentException e = new IllegalArgumentException("Subscription can not be null");
            AppMethodBeat.o(95943);
            throw e;
        }
        this.subscription.a(subscription);
        AppMethodBeat.o(95943);
    }

    @Override
    public boolean isCancelled() {
        AppMethodBeat.i(95937);
        boolean cancelled = this.subscription.g();
        AppMethodBeat.o(95937);
        return cancelled;
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(95939);
        this.subscription.h();
        AppMethodBeat.o(95939);
    }
}
