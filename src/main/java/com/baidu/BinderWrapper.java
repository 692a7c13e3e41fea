/*
 * Wraps an IBinder so that two wrappers are equal, and hash alike, exactly when their wrapped
 * binders are equal.
 */
package com.baidu;

import android.os.IBinder;

public class BinderWrapper implements Marker28 {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinderWrapper && ((BinderWrapper) obj).binder.equals(binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
