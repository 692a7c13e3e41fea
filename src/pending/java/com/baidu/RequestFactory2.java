package com.baidu;

/**
 * Creates a loader from the given registry; release is a separate step.
 */
public interface RequestFactory2<T, Y> {
    DataLoader<T, Y> createRequest(DataLoaderRegistry dataLoaderRegistry);

    void release();
}
