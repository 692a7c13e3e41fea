/*
 * Wraps an RxJava 1 SequentialSubscription as a holder whose inner subscription can be swapped by
 * set. Replacing does not unsubscribe the previous one, while unsubscribe cancels whatever is
 * held, and once unsubscribed, any subscription set afterwards is unsubscribed at once.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

public final class n2d implements Subscription {
    public final SequentialSubscription subscription;

    public n2d() {
        AppMethodBeat.i(95935);
        subscription = new SequentialSubscription();
        AppMethodBeat.o(95935);
    }

    public void set(Subscription subscription) {
        AppMethodBeat.i(95943);
        if (subscription == null) {
            // Null is rejected up front with IllegalArgumentException rather than stored.
            IllegalArgumentException e = new IllegalArgumentException("Subscription can not be null");
            AppMethodBeat.o(95943);
            throw e;
        }
        this.subscription.replace(subscription);
        AppMethodBeat.o(95943);
    }

    @Override
    public boolean isUnsubscribed() {
        AppMethodBeat.i(95937);
        boolean cancelled = this.subscription.isUnsubscribed();
        AppMethodBeat.o(95937);
        return cancelled;
    }

    @Override
    public void unsubscribe() {
        AppMethodBeat.i(95939);
        this.subscription.unsubscribe();
        AppMethodBeat.o(95939);
    }
}
