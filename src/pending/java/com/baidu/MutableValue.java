package com.baidu;

/**
 * 可变值
 *
 */
public interface MutableValue<V> extends ValueCallback5<V>, ResultSupplier<V> {
    /**
     * 获取构建器
     *
     * @return 可变值构建器
     */
    MutableValue.Builder<V> builder();

    /**
     * 获取当前值
     *
     * @return 当前值
     */
    V get();

    /**
     * 可变值构建器
     */
    interface Builder<V> extends ValueCallback5.ObservableListener<V>, ResultSupplier<V> {
    }
}
