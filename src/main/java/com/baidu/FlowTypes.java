package com.baidu;

/**
 * Holds only SubscriberSource, which adds no methods to its parent.
 */
public class FlowTypes<T> {
    /**
     * 订阅源接口
     *
     * @param <T> 数据类型
     */
    public interface SubscriberSource<T> extends ValueConsumer2<DisposableSingleObserver<? super T>> {
    }
}
