/*
 * Base for a flowable source whose operators wrap it in buffering, drop or latest-value
 * backpressure stages, each passed through RxJavaPlugins.wrap.
 */
package com.baidu;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class BufferedFlowable<T> implements TypedMarker3<T> {
    /**
     * Reads the rx2.buffer-size system property, default 128, and floors it at 1, so 0 or a
     * negative value gives 1.
     */
    public static final int DEFAULT_BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public static int defaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    public final BufferedFlowable<T> bufferDefault() {
        return bufferWithCapacity(defaultBufferSize(), false, true);
    }

    public final BufferedFlowable<T> bufferWithCapacity(int bufferSize, boolean firstFlag, boolean secondFlag) {
        ObjectUtil.requirePositive(bufferSize, "bufferSize");
        // The two flags reach the constructor in swapped order, secondFlag first.
        return RxJavaPlugins.wrap(new BackpressureBufferFlowable(this, bufferSize, secondFlag, firstFlag, Actions.EMPTY));
    }

    public final BufferedFlowable<T> onBackpressureDropOld() {
        return RxJavaPlugins.wrap((BufferedFlowable) new EmptyConsumer(this));
    }

    public final BufferedFlowable<T> onBackpressureLatest() {
        return RxJavaPlugins.wrap(new BackpressureLatestFlowable(this));
    }
}
