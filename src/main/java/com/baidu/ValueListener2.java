/*
 * Callback for values of type S: subclasses must handle onValue, and onReset is an optional hook
 * that does nothing by default.
 */
package com.baidu;

public abstract class ValueListener2<S> {
    public abstract void onValue(S s);

    public void onReset() {
    }
}
