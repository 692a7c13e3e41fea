package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LiftedSubscribable<T, R> implements Observable2.Observer2 {

    public final Observable2.Operator<? extends R, ? super T> operator;
    public final Observable2.Observer2<T> source;

    public LiftedSubscribable(Observable2.Observer2<T> source, Observable2.Operator<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public void subscribe(Object observer) {
        AppMethodBeat.i(90747);
        // Throws ClassCastException if the object is not a Subscriber.
        subscribeLifted((Subscriber) observer);
        AppMethodBeat.o(90747);
    }

    /**
     * The operator wraps the downstream subscriber. A failure while building the wrapper goes to
     * the downstream observer; a failure after it exists goes to the wrapper.
     */
    public void subscribeLifted(Subscriber<? super R> observer) {
        AppMethodBeat.i(90743);
        try {
            Subscriber st = (Subscriber) RxHooks.onResultAssembly(operator).call(observer);
            try {
                // onStart runs before the source subscribes.
                st.onStart();
                this.source.subscribe(st);
            } catch (Throwable e) {
                ErrorReporter.throwIfFatal(e);
                st.onError(e);
            }
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            observer.onError(e);
        }
        AppMethodBeat.o(90743);
    }
}
