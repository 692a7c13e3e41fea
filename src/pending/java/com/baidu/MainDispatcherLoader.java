/*
 * Chooses the coroutine main dispatcher once, when the class initialises. The static block sets
 * FAST_SERVICE_LOADING before calling loadMainDispatcher, which reads it, and stores the result in
 * mainDispatcher. loadMainDispatcher gathers MainDispatcherFactory instances, keeps the one with
 * the highest load priority and builds the dispatcher from it through mgc.a.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE;
    public static final boolean FAST_SERVICE_LOADING;
    public static final adc mainDispatcher;

    static {
        AppMethodBeat.i(62543);
        INSTANCE = new MainDispatcherLoader();
        // Reads the flag under this key, with true as the default.
        FAST_SERVICE_LOADING = tgc.a("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = INSTANCE.loadMainDispatcher();
        AppMethodBeat.o(62543);
    }

    public final adc loadMainDispatcher() {
        AppMethodBeat.i(62539);
        adc dispatcher;
        try {
            List factories;
            if (FAST_SERVICE_LOADING) {
                factories = cgc.a.a();
            } else {
                factories = SequencesKt.d(d9c.a(Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()})
                        .iterator()));
            }
            // pick the factory with the highest load priority
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object candidate = iterator.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict comparison keeps the first of equal priorities: priorities
                        // {0, 2, 2} pick the second factory.
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            // With no factories, mgc.a receives nulls in place of a factory.
            dispatcher = factory == null ? mgc.a(null, null, 3, null) : mgc.a(factory, factories);
        } catch (Throwable th) {
            // Any failure while loading, including a failed cast, is passed to mgc.a instead of
            // being thrown.
            dispatcher = mgc.a(th, null, 2, null);
        }
        AppMethodBeat.o(62539);
        return dispatcher;
    }
}
