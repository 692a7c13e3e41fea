/*
 * Holds process-wide, swappable interception points for a reactive pipeline. Each on* method reads
 * one volatile hook field and passes its argument through that hook, or returns the argument
 * unchanged when the field is null. The static initializer at the bottom calls initHooks on first
 * use of the class. Every hook that initHooks and initBasicHooks install forwards its argument to
 * a listener group from HookConfig.get() and returns the same object, so they observe rather than
 * replace. Errors go through onError to errorConsumer, and fall back to the current thread's
 * uncaught-exception handler.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ScheduledExecutorService;

public final class RxHooks {
    /**
     * The hooks are volatile, so a value written by one thread is seen by the next on* call on any
     * other. They are public and can be reassigned at any moment, including to null to turn a hook
     * off.
     */
    public static volatile Converter<Throwable, Throwable> undeliverableErrorHook;
    public static volatile Converter<Observable2.Operator, Observable2.Operator> resultAssemblyHook;
    public static volatile Converter<Cancellable, Cancellable> observableAssemblyHook;
    public static volatile TwoArgFunction<Observable2, Observable2.Observer2, Observable2.Observer2> singleSubscribeHook;
    public static volatile Converter<ActionDispatcher2.ActionConsumer, ActionDispatcher2.ActionConsumer> completableAssemblyHook;
    public static volatile Converter<Observable2.Observer2, Observable2.Observer2> singleAssemblyHook;
    /**
     * Only returned by getTimeoutSchedulerSupplier; neither init method sets it, so it stays null
     * unless assigned directly.
     */
    public static volatile Supplier<? extends ScheduledExecutorService> timeoutSchedulerSupplier;
    /**
     * Neither init method sets the three scheduler hooks, so onComputationScheduler, onIoScheduler
     * and onNewThreadScheduler return their input until these fields are assigned.
     */
    public static volatile Converter<ConfigData, ConfigData> computationSchedulerHook;
    public static volatile Converter<ConfigData, ConfigData> ioSchedulerHook;
    public static volatile Converter<ConfigData, ConfigData> newThreadSchedulerHook;
    public static volatile Converter<VoidAction, VoidAction> maybeAssemblyHook;

    /**
     * Target of onError; while it is null, every error goes straight to reportUncaught.
     */
    public static volatile ValueConsumer2<Throwable> errorConsumer;

    /**
     * Example: if the consumer itself throws e, then e is printed to stderr and passed to
     * reportUncaught, and afterwards the original ex is reported as well, so the handler is called
     * twice. Only a consumer that returns normally keeps ex away from the handler.
     */
    public static void onError(final Throwable ex) {
        AppMethodBeat.i(91269);
        // Read once into a local, so a concurrent reset of the field to null cannot fall between
        // the null check and the call.
        ValueConsumer2<Throwable> f = errorConsumer;

        if (f != null) {
            try {
                f.accept(ex);
                // Each AppMethodBeat.i(n) here is matched by o(n) with the same number before each
                // return, which is why the exit call is repeated on early returns.
                AppMethodBeat.o(91269);
                return;
            } catch (Throwable e) {
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + e.getMessage());
                e.printStackTrace();
                reportUncaught(e);
            }
        }
        reportUncaught(ex);
        AppMethodBeat.o(91269);
    }

    /**
     * Run once by the static initializer. Calling it again replaces each field with fresh
     * instances of the same behaviour.
     */
    public static void initHooks() {
        AppMethodBeat.i(91229);
        errorConsumer = new ValueConsumer2<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                AppMethodBeat.i(105515);
                // HookConfig.get() is looked up on every call rather than captured, so the config
                // current at the time of the error receives it.
                HookConfig.get().errorHooks().handleError(throwable);
                AppMethodBeat.o(105515);
            }
        };
        // Tells the observable listeners about the subscription and returns the same observer, so
        // onSingleSubscribe hands back exactly what it was given.
        singleSubscribeHook = new TwoArgFunction<Observable2, Observable2.Observer2, Observable2.Observer2>() {
            @Override
            public Observable2.Observer2 apply(final Observable2 o, final Observable2.Observer2 observer) {
                AppMethodBeat.i(95458);
                HookConfig.get().observableHooks().onObservableSubscribe(o, observer);
                AppMethodBeat.o(95458);
                return observer;
            }
        };
        // Reports each assembled Cancellable to the observable listeners without wrapping it.
        observableAssemblyHook = new Converter<Cancellable, Cancellable>() {
            @Override
            public Cancellable convert(final Cancellable cancellable) {
                AppMethodBeat.i(100902);
                HookConfig.get().observableHooks().onCancellable(cancellable);
                AppMethodBeat.o(100902);
                return cancellable;
            }
        };

        // The following hook instances are created but not kept
        new TwoArgFunction<FlowTypes, FlowTypes.SubscriberSource, FlowTypes.SubscriberSource>() {
            @Override
            public FlowTypes.SubscriberSource apply(final FlowTypes flow, final FlowTypes.SubscriberSource source) {
                AppMethodBeat.i(76736);
                PluginHooks hooks = HookConfig.get().pluginHooks();
                if (hooks == SharedInstance.getInstance()) {
                    AppMethodBeat.o(76736);
                    return source;
                }
                RunnableActionsExecutor adapter = new RunnableActionsExecutor<>(source);
                hooks.hookFlowStart(flow, adapter);
                RxOperations singleElementPublisher = new RxOperations<>(adapter);
                AppMethodBeat.o(76736);
                return singleElementPublisher;
            }
        };
        new Converter<Cancellable, Cancellable>() {
            @Override
            public Cancellable convert(final Cancellable cancellable) {
                AppMethodBeat.i(82060);
                HookConfig.get().pluginHooks().hookCompletable(cancellable);
                AppMethodBeat.o(82060);
                return cancellable;
            }
        };

        new TwoArgFunction<ActionDispatcher2, ActionDispatcher2.ActionConsumer, ActionDispatcher2.ActionConsumer>() {
            @Override
            public ActionDispatcher2.ActionConsumer apply(final ActionDispatcher2 dispatcher, final ActionDispatcher2.ActionConsumer observer) {
                AppMethodBeat.i(96219);
                HookConfig.get().actionHooks().onActionSubscribe(dispatcher, observer);
                AppMethodBeat.o(96219);
                return observer;
            }
        };
        maybeAssemblyHook = new Converter<VoidAction, VoidAction>() {
            @Override
            public VoidAction convert(final VoidAction v) {
                AppMethodBeat.i(107151);
                HookConfig.get().maybeHooks().onVoidAction(v);
                AppMethodBeat.o(107151);
                return v;
            }
        };
        // Undeliverable errors go to the observable listeners and come back unchanged, so
        // onUndeliverable returns the same Throwable it received.
        undeliverableErrorHook = new Converter<Throwable, Throwable>() {
            @Override
            public Throwable convert(final Throwable throwable) {
                AppMethodBeat.i(89735);
                HookConfig.get().observableHooks().onObservableError(throwable);
                AppMethodBeat.o(89735);
                return throwable;
            }
        };

        // Reports the operator and returns it as is; onResultAssembly therefore keeps the caller's
        // operator.
        resultAssemblyHook = new Converter<Observable2.Operator, Observable2.Operator>() {
            @Override
            public Observable2.Operator convert(final Observable2.Operator operator) {
                AppMethodBeat.i(78853);
                HookConfig.get().observableHooks().onOperator(operator);
                AppMethodBeat.o(78853);
                return operator;
            }
        };
        new Converter<Throwable, Throwable>() {
            @Override
            public Throwable convert(final Throwable throwable) {
                AppMethodBeat.i(100153);
                HookConfig.get().pluginHooks().hookError(throwable);
                AppMethodBeat.o(100153);
                return throwable;
            }
        };
        new Converter<Observable2.Operator, Observable2.Operator>() {
            @Override
            public Observable2.Operator convert(final Observable2.Operator operator) {
                AppMethodBeat.i(105297);
                HookConfig.get().pluginHooks().hookOperator(operator);
                AppMethodBeat.o(105297);
                return operator;
            }
        };

        new Converter<Throwable, Throwable>() {
            @Override
            public Throwable convert(final Throwable throwable) {
                AppMethodBeat.i(102958);
                HookConfig.get().actionHooks().onActionError(throwable);
                AppMethodBeat.o(102958);
                return throwable;
            }
        };

        new Converter<ActionDispatcher2.ActionMapper, ActionDispatcher2.ActionMapper>() {
            @Override
            public ActionDispatcher2.ActionMapper convert(final ActionDispatcher2.ActionMapper d) {
                AppMethodBeat.i(113470);
                HookConfig.get().actionHooks().onActionMapper(d);
                AppMethodBeat.o(113470);
                return d;
            }
        };
        // Completes installation: initBasicHooks assigns singleAssemblyHook and
        // completableAssemblyHook, which the assignments above leave alone.
        initBasicHooks();
        AppMethodBeat.o(91229);
    }

    /**
     * initHooks calls this last. Called alone, it resets only these two fields.
     */
    public static void initBasicHooks() {
        AppMethodBeat.i(91234);
        singleAssemblyHook = new Converter<Observable2.Observer2, Observable2.Observer2>() {
            @Override
            public Observable2.Observer2 convert(final Observable2.Observer2 observer) {
                AppMethodBeat.i(102974);
                HookConfig.get().observableHooks().onObserver(observer);
                AppMethodBeat.o(102974);
                return observer;
            }
        };
        new Converter<FlowTypes.SubscriberSource, FlowTypes.SubscriberSource>() {
            @Override
            public FlowTypes.SubscriberSource convert(final FlowTypes.SubscriberSource source) {
                AppMethodBeat.i(101310);
                HookConfig.get().pluginHooks().hookSingle(source);
                AppMethodBeat.o(101310);
                return source;
            }
        };
        // Action consumers are reported to the action listeners and returned unchanged.
        completableAssemblyHook = new Converter<ActionDispatcher2.ActionConsumer, ActionDispatcher2.ActionConsumer>() {
            @Override
            public ActionDispatcher2.ActionConsumer convert(final ActionDispatcher2.ActionConsumer c) {
                AppMethodBeat.i(110449);
                HookConfig.get().actionHooks().onActionConsumer(c);
                AppMethodBeat.o(110449);
                return c;
            }
        };
        AppMethodBeat.o(91234);
    }

    /**
     * Thread.getUncaughtExceptionHandler returns the thread's own handler or, when none is set,
     * its ThreadGroup, so for the running thread the call below has a target. What happens next
     * depends on that handler.
     */
    public static void reportUncaught(final Throwable ex) {
        AppMethodBeat.i(91272);
        final Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
        AppMethodBeat.o(91272);
    }

    /**
     * With the hook from initBasicHooks installed, the observer is reported to the observable
     * listeners and the same instance comes back; a null hook means identity.
     */
    public static <T> Observable2.Observer2<T> onSingleAssembly(Observable2.Observer2<T> source) {
        AppMethodBeat.i(91278);
        Converter<Observable2.Observer2, Observable2.Observer2> f = singleAssemblyHook;
        if (f != null) {
            final Observable2.Observer2 observer = f.convert(source);
            AppMethodBeat.o(91278);
            return observer;
        }
        AppMethodBeat.o(91278);
        return source;
    }

    /**
     * Returns the scheduler as given while computationSchedulerHook is null, which is its state
     * after both init methods have run.
     */
    public static ConfigData onComputationScheduler(ConfigData scheduler) {
        AppMethodBeat.i(91305);
        Converter<ConfigData, ConfigData> f = computationSchedulerHook;
        if (f != null) {
            final ConfigData convert = f.convert(scheduler);
            AppMethodBeat.o(91305);
            return convert;
        }
        AppMethodBeat.o(91305);
        return scheduler;
    }

    /**
     * After initBasicHooks, this reports the consumer to the action listeners and returns it
     * unchanged.
     */
    public static ActionDispatcher2.ActionConsumer onCompletableAssembly(ActionDispatcher2.ActionConsumer source) {
        AppMethodBeat.i(91289);
        Converter<ActionDispatcher2.ActionConsumer, ActionDispatcher2.ActionConsumer> f = completableAssemblyHook;
        if (f != null) {
            final ActionDispatcher2.ActionConsumer convert = f.convert(source);
            AppMethodBeat.o(91289);
            return convert;
        }
        AppMethodBeat.o(91289);
        return source;
    }

    /**
     * Same local-copy, null-means-identity pattern as onComputationScheduler, for the new-thread
     * hook.
     */
    public static ConfigData onNewThreadScheduler(ConfigData scheduler) {
        AppMethodBeat.i(91294);
        Converter<ConfigData, ConfigData> f = newThreadSchedulerHook;
        if (f != null) {
            final ConfigData convert = f.convert(scheduler);
            AppMethodBeat.o(91294);
            return convert;
        }
        AppMethodBeat.o(91294);
        return scheduler;
    }

    public static ConfigData onIoScheduler(ConfigData scheduler) {
        AppMethodBeat.i(91301);
        Converter<ConfigData, ConfigData> f = ioSchedulerHook;
        if (f != null) {
            final ConfigData convert = f.convert(scheduler);
            AppMethodBeat.o(91301);
            return convert;
        }
        AppMethodBeat.o(91301);
        return scheduler;
    }

    /**
     * maybeAssemblyHook, set in initHooks, forwards the action to the maybe listeners; setting it
     * to null restores plain pass-through.
     */
    public static VoidAction onMaybeAssembly(VoidAction source) {
        AppMethodBeat.i(91310);
        Converter<VoidAction, VoidAction> f = maybeAssemblyHook;
        if (f != null) {
            final VoidAction convert = f.convert(source);
            AppMethodBeat.o(91310);
            return convert;
        }
        AppMethodBeat.o(91310);
        return source;
    }

    /**
     * Only one hook is consulted here; errorConsumer and onError are not involved.
     */
    public static Throwable onUndeliverable(Throwable error) {
        AppMethodBeat.i(91325);
        Converter<Throwable, Throwable> f = undeliverableErrorHook;
        if (f != null) {
            final Throwable throwable = f.convert(error);
            AppMethodBeat.o(91325);
            return throwable;
        }
        AppMethodBeat.o(91325);
        return error;
    }

    /**
     * Unlike the single-argument hooks, this one receives both the source and its observer. It
     * returns whatever the hook returns, and the installed hook returns the observer passed in.
     */
    public static <T> Observable2.Observer2<T> onSingleSubscribe(Observable2<T> source, Observable2.Observer2<T> observer) {
        AppMethodBeat.i(91315);
        TwoArgFunction<Observable2, Observable2.Observer2, Observable2.Observer2> f = singleSubscribeHook;
        if (f != null) {
            final Observable2.Observer2 apply = f.apply(source, observer);
            AppMethodBeat.o(91315);
            return apply;
        }
        AppMethodBeat.o(91315);
        return observer;
    }

    public static Cancellable onObservableAssembly(Cancellable source) {
        AppMethodBeat.i(91321);
        Converter<Cancellable, Cancellable> f = observableAssemblyHook;
        if (f != null) {
            final Cancellable convert = f.convert(source);
            AppMethodBeat.o(91321);
            return convert;
        }
        AppMethodBeat.o(91321);
        return source;
    }

    /**
     * The generic types are not checked against what the raw hook returns; with the installed hook
     * this is the same operator.
     */
    public static <T, R> Observable2.Operator<R, T> onResultAssembly(final Observable2.Operator<R, T> source) {
        AppMethodBeat.i(91328);
        final Converter<Observable2.Operator, Observable2.Operator> f = resultAssemblyHook;
        if (f != null) {
            final Observable2.Operator convert = f.convert(source);
            AppMethodBeat.o(91328);
            return convert;
        }
        AppMethodBeat.o(91328);
        return source;
    }

    /**
     * No fallback: this returns null when the field was never assigned, so callers must handle
     * null.
     */
    public static Supplier<? extends ScheduledExecutorService> getTimeoutSchedulerSupplier() {
        return timeoutSchedulerSupplier;
    }

    static {
        // Runs once when the class is initialized, after the fields hold their default nulls, so
        // the first access to any member of RxHooks already sees the installed hooks.
        AppMethodBeat.i(91472);
        initHooks();
        AppMethodBeat.o(91472);
    }
}
