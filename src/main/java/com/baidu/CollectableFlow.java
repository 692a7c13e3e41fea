package com.baidu;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that can be collected by the {@link FlowCollector}.
 */
public interface CollectableFlow<T> {

    /**
     * Collects this flow with the given collector.
     */
    Object collect(FlowCollector<? super T> collector, Continuation<? super UnitValue> continuation);
}
