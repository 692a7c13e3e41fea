package com.baidu;

import androidx.lifecycle.LiveData;

/**
 * Re-declares a and b as public overrides that call super.
 */
public class MutableLiveValue<T> extends LiveData<T> {
    public MutableLiveValue(T value) {
        super(value);
    }

    public MutableLiveValue() {
    }

    @Override
    public void a(T value) {
        super.a(value);
    }

    @Override
    public void b(T value) {
        super.b(value);
    }
}
