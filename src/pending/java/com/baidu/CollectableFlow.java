package com.baidu;

/**
 * Flow that can be collected by the {@link FlowCollector}.
 */
public interface CollectableFlow<T> {

    /**
     * Collects this flow with the given collector.
     */
    Object collect(FlowCollector<? super T> collector, Continuation2<? super UnitValue> continuation);
}
