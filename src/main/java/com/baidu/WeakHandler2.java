/*
 * Handler base that holds its target only through a WeakReference; getReference returns null once
 * the target has been collected.
 */
package com.baidu;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler2<T> extends Handler {

    public WeakReference<T> reference;

    public WeakHandler2(T t) {
        this.reference = new WeakReference<>(t);
    }

    public T getReference() {
        return reference.get();
    }
}
