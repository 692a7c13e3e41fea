package com.baidu;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out, per editor connection, a plain wrapper that forwards each call to it. Calls made
 * through the wrapper are not the advised calls on the connection itself, so the input connection
 * aspect can route a call there without meeting it again. A connection's wrapper is reused while
 * it is still in use, and is never kept beyond the connection.
 */
public final class ConnectionWrapperCache {
    private static final Map<InputConnection, WeakReference<InputConnection>> WRAPPERS = new WeakHashMap<>();

    private ConnectionWrapperCache() {
    }

    /**
     * The forwarding wrapper of the connection (made on first use); null for a null connection.
     */
    public static synchronized InputConnection getSecondaryWrapper(InputConnection target) {
        if (target == null) {
            return null;
        }
        WeakReference<InputConnection> ref = WRAPPERS.get(target);
        InputConnection wrapper = ref == null ? null : ref.get();
        if (wrapper == null) {
            wrapper = new InputConnectionWrapper(target, false);
            WRAPPERS.put(target, new WeakReference<>(wrapper));
        }
        return wrapper;
    }
}
