/*
 * Wraps an RxJava Completable.OnSubscribe and hands it to RxJavaHooks.onCreate only when the
 * constructor flag is true, discarding the hook's result. The static initializer builds two
 * instances with the flag false, so neither reaches the hook. One consumer signals a no-op
 * subscription and then completes. The other signals the subscription and stops there.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.plugins.RxJavaHooks;

public class ActionDispatcher2 {

    /**
     * Adds no members; lets a Completable.OnSubscribe be passed under this name.
     */
    public interface ActionConsumer extends Completable.OnSubscribe {
    }

    /**
     * Adds no members to Completable.Operator.
     */
    public interface ActionMapper extends Completable.Operator {
    }

    static {
        AppMethodBeat.i(97582);
        new ActionDispatcher2(new ActionConsumer() {
            @Override
            public void call(CompletableSubscriber obj) {
                AppMethodBeat.i(115622);
                dispatch(obj);
                AppMethodBeat.o(115622);
            }

            public void dispatch(CompletableSubscriber subscriber) {
                AppMethodBeat.i(115618);
                // onSubscribe goes first because a Completable subscriber must get its
                // subscription before any terminal event such as onCompleted.
                subscriber.onSubscribe(NoOpProvider.getInstance());
                subscriber.onCompleted();
                AppMethodBeat.o(115618);
            }
        }, false);
        new ActionDispatcher2(new ActionConsumer() {
            @Override
            public void call(CompletableSubscriber obj) {
                AppMethodBeat.i(95885);
                dispatch(obj);
                AppMethodBeat.o(95885);
            }

            public void dispatch(CompletableSubscriber subscriber) {
                AppMethodBeat.i(95883);
                // Neither onCompleted nor onError follows, so a subscriber to this source never
                // reaches a terminal state.
                subscriber.onSubscribe(NoOpProvider.getInstance());
                AppMethodBeat.o(95883);
            }
        }, false);
        AppMethodBeat.o(97582);
    }

    public ActionDispatcher2(ActionConsumer actionConsumer, boolean z) {
        AppMethodBeat.i(97275);
        // With z false the consumer is accepted and dropped, and no hook runs.
        if (z) {
            RxJavaHooks.onCreate(actionConsumer);
        }
        AppMethodBeat.o(97275);
    }
}
