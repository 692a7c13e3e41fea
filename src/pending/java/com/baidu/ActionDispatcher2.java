package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActionDispatcher2 {

    public interface ActionConsumer extends Consumer2<CompletionSubscriber> {
    }

    public interface ActionMapper extends Converter<CompletionSubscriber, CompletionSubscriber> {
    }

    static {
        AppMethodBeat.i(97582);
        new ActionDispatcher2(new ActionConsumer() {
            @Override
            public void accept(Object obj) {
                AppMethodBeat.i(115622);
                dispatch((CompletionSubscriber) obj);
                AppMethodBeat.o(115622);
            }

            public void dispatch(CompletionSubscriber subscriber) {
                AppMethodBeat.i(115618);
                // onSubscribe must come before onCompleted, since a subscriber expects
                // subscription before any terminal signal.
                subscriber.onSubscribe(NoOpProvider.getInstance());
                subscriber.onCompleted();
                AppMethodBeat.o(115618);
            }
        }, false);
        new ActionDispatcher2(new ActionConsumer() {
            @Override
            public void accept(Object obj) {
                AppMethodBeat.i(95885);
                dispatch((CompletionSubscriber) obj);
                AppMethodBeat.o(95885);
            }

            public void dispatch(CompletionSubscriber subscriber) {
                AppMethodBeat.i(95883);
                subscriber.onSubscribe(NoOpProvider.getInstance());
                AppMethodBeat.o(95883);
            }
        }, false);
        AppMethodBeat.o(97582);
    }

    public ActionDispatcher2(ActionConsumer actionConsumer, boolean z) {
        AppMethodBeat.i(97275);
        // The hook runs only when z is true; otherwise the constructor has no effect beyond
        // tracing.
        if (z) {
            RxHooks.onCompletableAssembly(actionConsumer);
        }
        AppMethodBeat.o(97275);
    }
}
