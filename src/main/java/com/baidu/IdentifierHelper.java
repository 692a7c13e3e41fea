/*
 * Lazily builds a single identifier provider through IdentifierProviderFactory and asks it for an
 * identifier off the main thread. getIdentifier checks its caller, runs ensureInitialized, then
 * delegates to the provider. The provider and the initialized flag are shared static state,
 * guarded by the class lock.
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IdentifierHelper {
    public static LabelProvider2 identifierProvider;

    public static boolean initialized = false;

    /**
     * 获取标识，不可在主线程调用；获取失败时返回 null。
     *
     * @param context context
     * @return identifier
     */
    public synchronized static String getIdentifier(Context context) {
        AppMethodBeat.i(26227);
        if (context == null) {
            RuntimeException exception = new RuntimeException("Context is null");
            AppMethodBeat.o(26227);
            throw exception;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            IllegalStateException exception = new IllegalStateException("Cannot be called from the main thread");
            AppMethodBeat.o(26227);
            throw exception;
        }

        // This thread already holds the class lock here, so the synchronized block inside
        // re-enters it.
        ensureInitialized(context);

        if (identifierProvider != null) {
            try {
                // Any exception from the provider becomes a null result instead of propagating.
                String identifier = identifierProvider.getLabel(context);
                AppMethodBeat.o(26227);
                return identifier;
            } catch (Exception e) {
                AppMethodBeat.o(26227);
                return null;
            }
        }

        AppMethodBeat.o(26227);
        return null;
    }

    public static void ensureInitialized(Context context) {
        AppMethodBeat.i(26254);
        // The flag is set only after create returns. If create throws, the error propagates and
        // the next call retries; if create returns null, initialized stays true and every later
        // lookup returns null.
        if (identifierProvider == null && !initialized) {
            synchronized (IdentifierHelper.class) {
                try {
                    if (identifierProvider == null && !initialized) {
                        identifierProvider = IdentifierProviderFactory.create(context);
                        initialized = true;
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(26254);
                    throw e;
                }
            }
        }
        AppMethodBeat.o(26254);
    }

}
