/*
 * Adapts three callbacks into an RxJava Subscriber. Each onNext, onError and onCompleted event is
 * forwarded unchanged to the matching stored callback, with AppMethodBeat.i and AppMethodBeat.o
 * calls around each forward.
 */
package com.baidu;

import rx.Subscriber;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ActionSubscriber<T> extends Subscriber<T>
{
    public final Consumer2<? super T> onNextAction;
    public final Consumer2<Throwable> onErrorAction;
    public final VoidAction onCompleteAction;
    
    /**
     * The callbacks are not checked for null, so a null callback fails with a NullPointerException
     * only when its event arrives.
     */
    public ActionSubscriber(final Consumer2<? super T> onNextAction, final Consumer2<Throwable> onErrorAction, final VoidAction onCompleteAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }
    
    @Override
    public void onCompleted() {
        AppMethodBeat.i(75296);
        this.onCompleteAction.call();
        AppMethodBeat.o(75296);
    }
    
    @Override
    public void onNext(final T t) {
        AppMethodBeat.i(75286);
        this.onNextAction.accept(t);
        AppMethodBeat.o(75286);
    }
    
    @Override
    public void onError(final Throwable t) {
        AppMethodBeat.i(75289);
        this.onErrorAction.accept(t);
        AppMethodBeat.o(75289);
    }
}
