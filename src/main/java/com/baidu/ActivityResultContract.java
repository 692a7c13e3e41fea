package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, @SuppressLint({"UnknownNullness"}) I i);

    @SuppressLint({"UnknownNullness"})
    public abstract O parseResult(int i, Intent intent);

    public ActivityResultHolder<O> getSynchronousResult(Context context, @SuppressLint({"UnknownNullness"}) I i) {
        return null;
    }

    /**
     * Wraps one result in a final field; the value may itself be null, which is distinct from a
     * null holder.
     */
    public static final class ActivityResultHolder<T> {
        @SuppressLint({"UnknownNullness"})
        public final T value;

        public ActivityResultHolder(@SuppressLint({"UnknownNullness"}) T t) {
            this.value = t;
        }

        @SuppressLint({"UnknownNullness"})
        public T getValue() {
            return this.value;
        }
    }
}
