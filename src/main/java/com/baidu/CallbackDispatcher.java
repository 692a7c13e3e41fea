package com.baidu;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler on which work for pending callbacks is queued, with the callback id as
 * the message's what; {@link StateManager#takeCallback(int)} drops what is still queued for an id
 * once its callback is taken.
 */
public final class CallbackDispatcher extends Handler {
    private static volatile CallbackDispatcher instance;

    private CallbackDispatcher(Looper looper) {
        super(looper);
    }

    /**
     * The one dispatcher, bound to the main looper; created on first use.
     */
    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
