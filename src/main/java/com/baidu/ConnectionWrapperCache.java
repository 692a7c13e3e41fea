package com.baidu;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out, per editor connection, a plain wrapper that forwards each call to it. Calls made
 * through the wrapper are not the advised calls on the connection itself, so the input connection
 * aspect can route a call there without meeting it again. One wrapper is kept per connection for as
 * long as the connection lives.
 */
public final class ConnectionWrapperCache {
    private static final Map<InputConnection, InputConnection> WRAPPERS = new WeakHashMap<>();

    private ConnectionWrapperCache() {
    }

    /**
     * The forwarding wrapper of the connection (made on first use); null for a null connection.
     */
    public static synchronized InputConnection getSecondaryWrapper(InputConnection target) {
        if (target == null) {
            return null;
        }
        InputConnection wrapper = WRAPPERS.get(target);
        if (wrapper == null) {
            wrapper = new InputConnectionWrapper(target, false);
            WRAPPERS.put(target, wrapper);
        }
        return wrapper;
    }
}
