/*
 * Abstract action on an InputConnection that yields a typed result and is keyed by two ints;
 * sameKeyAs compares only those ints, and onResult is an empty hook.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

public abstract class ConnectionAction<T> {

    public abstract T applyTo(InputConnection conn);

    public abstract T convert(Object o);

    public int primary;
    public int secondary;

    public ConnectionAction(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Throws NullPointerException when other is null.
     */
    public boolean sameKeyAs(ConnectionAction<?> other) {
        return this.primary == other.primary &&
                this.secondary == other.secondary;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void onResult(Object result) {}
}
