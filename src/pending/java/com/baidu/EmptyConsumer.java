/*
 * Passes its BufferedFlowable up to UpstreamFlowable, and its ThrowingConsumer accept ignores
 * every value.
 */
package com.baidu;

public final class EmptyConsumer<T> extends UpstreamFlowable<T, T> implements ThrowingConsumer<T> {
    public EmptyConsumer(BufferedFlowable<T> bufferedFlowable) {
        super(bufferedFlowable);
    }

    @Override // com.baidu.ThrowingConsumer
    public void accept(T t) {
    }
}
