package com.baidu;

import androidx.annotation.NonNull;

/**
 * A typed resource that reports its size and can be recycled.
 */
public interface SizedResource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
