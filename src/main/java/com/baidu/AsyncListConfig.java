/*
 * Holds the settings for a list whose diffing runs off the main thread: a background executor, a
 * callback executor and a DiffUtil item callback, all fixed once constructed. The nested Builder
 * takes the item callback and leaves the public executor fields for callers to assign. In build, a
 * null callback executor is filled with one lazily created two-thread pool that every builder
 * shares.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncListConfig<T> {

    public final Executor executor;
    public final Executor callbackExecutor;

    public final DiffUtil.ItemCallback<T> diffCallback;

    public AsyncListConfig(Executor executor, Executor callbackExecutor, DiffUtil.ItemCallback<T> diffCallback) {
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        this.diffCallback = diffCallback;
    }

    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    public DiffUtil.ItemCallback<T> getDiffCallback() {
        return diffCallback;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Builder for {@link AsyncListConfig}; a missing callback executor is replaced
     * by a shared fixed pool of two threads.
     */
    public static final class Builder<T> {

        public Builder(DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        public Executor executor;

        public final DiffUtil.ItemCallback<T> diffCallback;

        public Executor callbackExecutor;

        /**
         * A class-wide monitor, so builders on different threads serialise the one-time creation
         * of defaultExecutor.
         */
        public static final Object lock = new Object();

        public static Executor defaultExecutor;


        public AsyncListConfig<T> build() {
            if (callbackExecutor == null) {
                synchronized (lock) {
                    // Checked again inside the lock so two builds racing past the outer null check
                    // still create only one pool.
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                // Written back to this builder as well, so a second build call reuses the same
                // executor.
                callbackExecutor = defaultExecutor;
            }
            return new AsyncListConfig<>(executor, callbackExecutor, diffCallback);
        }
    }
}
