package com.baidu;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value may be set from outside: postValue and setValue are re-declared as public
 * overrides that call super.
 */
public class MutableLiveValue<T> extends LiveData<T> {
    public MutableLiveValue(T value) {
        super(value);
    }

    public MutableLiveValue() {
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /** Sets the value from any thread: at once on the main thread, else posted to it. */
    public void update(T value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** Sets the value; on the main thread, as {@link #setValue}. */
    public void set(T value) {
        setValue(value);
    }

    /** The value held, null before any is set. */
    public T get() {
        return getValue();
    }
}
