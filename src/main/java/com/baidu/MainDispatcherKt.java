/*
 * Creates the coroutine main dispatcher from a factory. If creation throws, it falls back to a
 * MissingMainDispatcher that carries the failure and the factory's hint. CHECK_ENABLED is true, so
 * createErrorDispatcher returns that placeholder rather than throwing. The rethrow path and
 * missingMainDispatcher are only reached with the flag off.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherKt {
    public static final boolean CHECK_ENABLED = true;

    public static final MainCoroutineDispatcher createMainDispatcher(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> factories) {
        AppMethodBeat.i(65730);
        MainCoroutineDispatcher dispatcher;
        try {
            dispatcher = factory.createDispatcher(factories);
        } catch (Throwable e) {
            dispatcher = createErrorDispatcher(e, factory.hintOnError());
        }
        AppMethodBeat.o(65730);
        return dispatcher;
    }

    /**
     * Default-argument bridge: bit 1 of the mask i nulls th and bit 2 nulls str. For example, i =
     * 3 calls createErrorDispatcher(null, null).
     */
    public static MissingMainDispatcher createErrorDispatcher$default(Throwable th, String str, int i, Object obj) {
        AppMethodBeat.i(65743);
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        MissingMainDispatcher createErrorDispatcher = createErrorDispatcher(th, str);
        AppMethodBeat.o(65743);
        return createErrorDispatcher;
    }

    public static final MissingMainDispatcher createErrorDispatcher(Throwable th, String str) {
        AppMethodBeat.i(65737);
        if (CHECK_ENABLED) {
            MissingMainDispatcher dispatcher = new MissingMainDispatcher(th, str);
            AppMethodBeat.o(65737);
            return dispatcher;
        }
        // With the flag off, a null cause reports the missing module. missingMainDispatcher always
        // throws, so the throw null after it is never reached.
        if (th == null) {
            missingMainDispatcher();
            throw null;
        }
        AppMethodBeat.o(65737);
        // sneakyThrow rethrows the original throwable unchanged; the returned RuntimeException
        // only satisfies the throw statement.
        throw MainDispatcherKt.<RuntimeException>sneakyThrow(th);
    }

    public static final Void missingMainDispatcher() {
        AppMethodBeat.i(65748);
        IllegalStateException illegalStateException = new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        AppMethodBeat.o(65748);
        throw illegalStateException;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
