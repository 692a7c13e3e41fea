package com.baidu;

/**
 * 某个值的消费者
 * @param <T> 被消费的值类型
 */
public interface ValueConsumer2<T> extends kotlin.Function<kotlin.Unit> {
    /**
     * 消费一次
     * @param t 给定的值
     */
    void accept(T t);
}
